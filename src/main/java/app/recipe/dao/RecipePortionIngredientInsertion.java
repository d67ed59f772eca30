/*
 * Binds a RecipePortionIngredientEntity into an insert-or-replace on recipe_portion_ingredient. It
 * writes seven columns, from id through localIngredientId, into positions 1 to 7.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipePortionIngredientEntity;

public final class RecipePortionIngredientInsertion extends EntityInsertionAdapter {
    public RecipePortionIngredientInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, so a new entity still at 0 is not saved
        // with that literal id. index needs backquotes because it is an SQL keyword. A conflicting
        // row is replaced.
        return "INSERT OR REPLACE INTO `recipe_portion_ingredient` (`id`,`recipeId`,`groupId`,`index`,`text`,`ingredientId`,`localIngredientId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipePortionIngredientEntity entity = (RecipePortionIngredientEntity) item;
        sqLiteStatement.bindLong(1, entity.id);
        if (entity.recipeId == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, entity.recipeId);
        }
        // groupId and index are always bound as longs. The four text fields fall back to NULL when
        // they are null.
        sqLiteStatement.bindLong(3, entity.groupId);
        sqLiteStatement.bindLong(4, entity.index);
        if (entity.text == null) {
            sqLiteStatement.bindNull(5);
        } else {
            sqLiteStatement.bindString(5, entity.text);
        }
        // ingredientId and localIngredientId are bound independently, so a row may carry either
        // one, both or neither.
        if (entity.ingredientId == null) {
            sqLiteStatement.bindNull(6);
        } else {
            sqLiteStatement.bindString(6, entity.ingredientId);
        }
        if (entity.localIngredientId == null) {
            sqLiteStatement.bindNull(7);
        } else {
            sqLiteStatement.bindString(7, entity.localIngredientId);
        }
    }
}
