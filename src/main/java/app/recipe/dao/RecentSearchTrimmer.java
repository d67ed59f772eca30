/*
 * Holds a reusable DELETE that keeps only the ten ingredient_recent_search rows with the latest
 * saved values; with 12 rows stored, the two oldest are removed.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentSearchTrimmer extends SharedSQLiteStatement {
      public RecentSearchTrimmer(RoomDatabase databaseHandle) {
                super(databaseHandle);
            }

      @Override
      public final String createQuery() {
                return /* language=SQL */ "DELETE FROM ingredient_recent_search WHERE id NOT IN (SELECT id FROM ingredient_recent_search ORDER BY saved DESC Limit 10)";
            }
    }
