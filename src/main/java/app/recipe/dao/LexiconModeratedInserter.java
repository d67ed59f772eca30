/*
 * Binds one LexiconModeratedEntity per call into a reusable INSERT OR REPLACE on
 * lexicon_moderated, which stores only the id.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.LexiconModeratedEntity;

public final class LexiconModeratedInserter extends EntityInsertionAdapter {
      public LexiconModeratedInserter(RoomDatabase database, int type) {
                super(database);
            }

      @Override
      public final String createQuery() {
                return "INSERT OR REPLACE INTO `lexicon_moderated` (`id`) VALUES (?)";
            }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Object o) {
                // The cast and integer bind happen in one step; any object that is not a
                // LexiconModeratedEntity throws ClassCastException.
                stmt.bindLong(/* index = */ 1, ((LexiconModeratedEntity) o).id);
            }
    }
