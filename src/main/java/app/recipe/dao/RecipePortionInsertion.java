/*
 * Binds a RecipePortionEntity into an insert-or-replace on recipe_portion, writing id, recipeId,
 * index, text and defaultPortion.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipePortionEntity;

public final class RecipePortionInsertion extends EntityInsertionAdapter {
    public RecipePortionInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif stores NULL for an id of 0, and a row that conflicts with the new one is
        // replaced. index is backquoted because it is an SQL keyword.
        return "INSERT OR REPLACE INTO `recipe_portion` (`id`,`recipeId`,`index`,`text`,`defaultPortion`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipePortionEntity entity = (RecipePortionEntity) item;
        sqLiteStatement.bindLong(1, entity.id);
        if (entity.recipeId == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, entity.recipeId);
        }
        sqLiteStatement.bindLong(3, entity.index);
        if (entity.text == null) {
            sqLiteStatement.bindNull(4);
        } else {
            sqLiteStatement.bindString(4, entity.text);
        }
        // SQLite has no separate boolean storage class, so defaultPortion is written as 1 for true
        // and 0 for false.
        final int _tmp = entity.defaultPortion ? 1 : 0;
        sqLiteStatement.bindLong(5, _tmp);
    }
}
