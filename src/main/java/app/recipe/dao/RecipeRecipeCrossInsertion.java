/*
 * Binds a RecipeSuggestedRecipe into an insert-or-replace on recipe_recipe_cross, linking a recipe
 * id to a suggested recipe id.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipeSuggestedRecipe;

public final class RecipeRecipeCrossInsertion extends EntityInsertionAdapter {
    public RecipeRecipeCrossInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The column order is recipeId, then suggestedRecipeId, matching bind positions 1 and 2
        // below. A conflicting row is replaced.
        return "INSERT OR REPLACE INTO `recipe_recipe_cross` (`recipeId`,`suggestedRecipeId`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipeSuggestedRecipe entity = (RecipeSuggestedRecipe) item;
        // Either id may be null, and a null one is bound as NULL so positions stay fixed.
        if (entity.recipeId == null) {
            sqLiteStatement.bindNull(1);
        } else {
            sqLiteStatement.bindString(1, entity.recipeId);
        }
        if (entity.suggestedRecipeId == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, entity.suggestedRecipeId);
        }
    }
}
