/*
 * Binds one LexiconHighlightEntity per call into a reusable INSERT OR REPLACE on
 * lexicon_highlight, so a row whose key conflicts with a stored one is replaced with the new
 * headline and text.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.LexiconHighlightEntity;

public final class LexiconHighlightInserter extends EntityInsertionAdapter {
      public LexiconHighlightInserter(RoomDatabase database, int type) {
                super(database);
            }

      @Override
      public final String createQuery() {
                return "INSERT OR REPLACE INTO `lexicon_highlight` (`id`,`headline`,`postText`) VALUES (?,?,?)";
            }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Object o) {
                LexiconHighlightEntity entity = (LexiconHighlightEntity) o;
                // The id is bound as an integer with no null branch; it is the value that
                // lexicon_highlight_cross rows refer to as highlightId.
                stmt.bindLong(/* index = */ 1, entity.id);
                // headline and postText go to placeholders 2 and 3 in createQuery's order; null
                // text is bound as SQL NULL.
                String _tmpHeadline = entity.headline;
                if (_tmpHeadline == null) {
                          stmt.bindNull(/* index = */ 2);
                      } else {
                          stmt.bindString(/* index = */ 2, _tmpHeadline);
                      }
                String _tmpPostText = entity.postText;
                if (_tmpPostText == null) {
                          stmt.bindNull(/* index = */ 3);
                      } else {
                          stmt.bindString(/* index = */ 3, _tmpPostText);
                      }
            }
    }
