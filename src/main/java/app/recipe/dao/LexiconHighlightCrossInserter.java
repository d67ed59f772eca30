/*
 * Binds one LexiconHighlightCrossRef per call into a reusable INSERT OR REPLACE on
 * lexicon_highlight_cross, so a pair that conflicts with a stored row replaces it;
 * fetchHighlightIngredients and fetchHighlightTools join through this table.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.LexiconHighlightCrossRef;

public final class LexiconHighlightCrossInserter extends EntityInsertionAdapter {
      public LexiconHighlightCrossInserter(RoomDatabase database, int type) {
                super(database);
            }

      @Override
      public final String createQuery() {
                return "INSERT OR REPLACE INTO `lexicon_highlight_cross` (`highlightId`,`lexiconId`) VALUES (?,?)";
            }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Object o) {
                LexiconHighlightCrossRef entity = (LexiconHighlightCrossRef) o;
                // highlightId is bound as an integer with no null branch, while lexiconId may be
                // bound as SQL NULL.
                stmt.bindLong(/* index = */ 1, entity.highlightId);
                String _tmpLexiconId = entity.lexiconId;
                if (_tmpLexiconId == null) {
                          stmt.bindNull(/* index = */ 2);
                      } else {
                          stmt.bindString(/* index = */ 2, _tmpLexiconId);
                      }
            }
    }
