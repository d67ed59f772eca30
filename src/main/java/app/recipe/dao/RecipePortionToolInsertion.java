/*
 * Binds a RecipePortionToolEntity into an insert-or-replace on recipe_portion_tool. It writes id,
 * recipeId, groupId, index, text and toolId into positions 1 to 6.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipePortionToolEntity;

public final class RecipePortionToolInsertion extends EntityInsertionAdapter {
    public RecipePortionToolInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0. index needs backquotes because it is an
        // SQL keyword. A conflicting row is replaced.
        return "INSERT OR REPLACE INTO `recipe_portion_tool` (`id`,`recipeId`,`groupId`,`index`,`text`,`toolId`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipePortionToolEntity entity = (RecipePortionToolEntity) item;
        sqLiteStatement.bindLong(1, entity.id);
        if (entity.recipeId == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, entity.recipeId);
        }
        // groupId and index are primitive values bound as longs with no null path.
        sqLiteStatement.bindLong(3, entity.groupId);
        sqLiteStatement.bindLong(4, entity.index);
        if (entity.text == null) {
            sqLiteStatement.bindNull(5);
        } else {
            sqLiteStatement.bindString(5, entity.text);
        }
        // toolId is bound on its own, so a tool row may be written with text only, toolId only, or
        // both.
        if (entity.toolId == null) {
            sqLiteStatement.bindNull(6);
        } else {
            sqLiteStatement.bindString(6, entity.toolId);
        }
    }
}
