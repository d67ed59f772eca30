/*
 * Binds a RecipeCategoryCrossRef into an insert-or-replace on recipe_category_cross, linking a
 * text recipe id to a text category id.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipeCategoryCrossRef;

public final class RecipeCategoryCrossInsertion extends EntityInsertionAdapter {
    public RecipeCategoryCrossInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Neither value goes through nullif. If the pair breaks a uniqueness rule on the table, OR
        // REPLACE removes the old row and writes this one.
        return "INSERT OR REPLACE INTO `recipe_category_cross` (`recipeId`,`categoryId`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipeCategoryCrossRef entity = (RecipeCategoryCrossRef) item;
        // A null id is bound as NULL rather than skipped, so parameter positions 1 and 2 stay
        // fixed.
        if (entity.recipeId == null) {
            sqLiteStatement.bindNull(1);
        } else {
            sqLiteStatement.bindString(1, entity.recipeId);
        }
        if (entity.categoryId == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, entity.categoryId);
        }
    }
}
