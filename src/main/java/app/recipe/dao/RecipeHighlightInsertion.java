/*
 * Binds a RecipeHighlightEntity into an insert-or-replace on recipe_highlight, writing id,
 * headline and postText.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipeHighlightEntity;

public final class RecipeHighlightInsertion extends EntityInsertionAdapter {
    public RecipeHighlightInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The id is bound as given, with no nullif, so an id of 0 is stored as 0. A row that
        // conflicts with the new one is replaced.
        return "INSERT OR REPLACE INTO `recipe_highlight` (`id`,`headline`,`postText`) VALUES (?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipeHighlightEntity entity = (RecipeHighlightEntity) item;
        sqLiteStatement.bindLong(1, entity.id);
        // headline and postText may each be null, and a null one is bound as NULL.
        if (entity.headline == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, entity.headline);
        }
        if (entity.postText == null) {
            sqLiteStatement.bindNull(3);
        } else {
            sqLiteStatement.bindString(3, entity.postText);
        }
    }
}
