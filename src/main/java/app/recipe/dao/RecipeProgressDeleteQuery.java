/*
 * Gives Room a reusable statement that deletes every recipe_progress row whose recipeId equals the
 * bound parameter. The newlines and spaces around the SQL have no effect.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class RecipeProgressDeleteQuery extends SharedSQLiteStatement {
    public RecipeProgressDeleteQuery(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "\n        DELETE FROM recipe_progress WHERE recipeId = ? \n    ";
    }
}
