/*
 * Binds a RecipePortionStepGroupEntity into an insert-or-replace on recipe_portion_step_group. It
 * writes id, recipeId, portionId, index and headline into parameter positions 1 to 5.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipePortionStepGroupEntity;

public final class RecipePortionStepGroupInsertion extends EntityInsertionAdapter {
    public RecipePortionStepGroupInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif stores NULL in place of an id of 0, so a zero id never reaches the table as a
        // literal 0. index is backquoted as an SQL keyword, and a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `recipe_portion_step_group` (`id`,`recipeId`,`portionId`,`index`,`headline`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipePortionStepGroupEntity entity = (RecipePortionStepGroupEntity) item;
        sqLiteStatement.bindLong(1, entity.id);
        if (entity.recipeId == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, entity.recipeId);
        }
        // portionId and index have no null path and are bound as longs. recipeId and headline are
        // bound as NULL when they are null.
        sqLiteStatement.bindLong(3, entity.portionId);
        sqLiteStatement.bindLong(4, entity.index);
        if (entity.headline == null) {
            sqLiteStatement.bindNull(5);
        } else {
            sqLiteStatement.bindString(5, entity.headline);
        }
    }
}
