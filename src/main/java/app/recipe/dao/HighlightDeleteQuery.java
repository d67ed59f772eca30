/*
 * Gives Room a reusable delete statement that removes the recipe_highlight row whose id equals the
 * single bound parameter.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class HighlightDeleteQuery extends SharedSQLiteStatement {
    public HighlightDeleteQuery(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM recipe_highlight WHERE id == ?";
    }
}
