/*
 * Keeps the ten recipe_recent_search rows with the highest saved values and deletes every other
 * row. For example, with 15 rows stored, 5 are removed.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class RecentSearchTrimQuery extends SharedSQLiteStatement {
    public RecentSearchTrimQuery(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM recipe_recent_search WHERE id NOT IN (SELECT id FROM recipe_recent_search ORDER BY saved DESC Limit 10)";
    }
}
