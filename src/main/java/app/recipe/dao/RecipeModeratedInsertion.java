/*
 * Binds a RecipesModeratedEntity into an insert-or-replace on recipes_moderated, where id is the
 * only column written.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipesModeratedEntity;

public final class RecipeModeratedInsertion extends EntityInsertionAdapter {
    public RecipeModeratedInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `recipes_moderated` (`id`) VALUES (?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        // The id is bound as a long exactly as given, with no nullif, so 0 is written as 0.
        sqLiteStatement.bindLong(1, ((RecipesModeratedEntity) item).id);
    }
}
