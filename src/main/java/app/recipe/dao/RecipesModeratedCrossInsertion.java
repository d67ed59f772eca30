/*
 * Binds a RecipesModeratedCrossRef into an insert-or-replace on recipes_moderated_cross, linking a
 * recipesModeratedId to a highlightId.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipesModeratedCrossRef;

public final class RecipesModeratedCrossInsertion extends EntityInsertionAdapter {
    public RecipesModeratedCrossInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `recipes_moderated_cross` (`recipesModeratedId`,`highlightId`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipesModeratedCrossRef entity = (RecipesModeratedCrossRef) item;
        // Both ids are primitive longs bound with no null path and no nullif, so 0 is written as
        // 0.
        sqLiteStatement.bindLong(1, entity.recipesModeratedId);
        sqLiteStatement.bindLong(2, entity.highlightId);
    }
}
