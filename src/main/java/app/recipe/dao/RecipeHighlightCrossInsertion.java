/*
 * Binds a RecipeHighlightCrossRef into an insert-or-replace on recipe_highlight_cross, pairing a
 * numeric highlight id with a text recipe id.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipeHighlightCrossRef;

public final class RecipeHighlightCrossInsertion extends EntityInsertionAdapter {
    public RecipeHighlightCrossInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `recipe_highlight_cross` (`highlightId`,`recipeId`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipeHighlightCrossRef entity = (RecipeHighlightCrossRef) item;
        // highlightId is bound as a long and has no null path. recipeId, below, may be bound as
        // NULL.
        sqLiteStatement.bindLong(1, entity.highlightId);
        if (entity.recipeId == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, entity.recipeId);
        }
    }
}
