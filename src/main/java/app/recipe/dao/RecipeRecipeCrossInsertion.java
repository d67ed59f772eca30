package app.recipe.dao;

import app.cookbook.entity.RecipeSuggestedRecipe;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipeRecipeCrossInsertion extends h_2 {
    public RecipeRecipeCrossInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // No id column; a pair clashing on a key replaces the old row rather than raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `recipe_recipe_cross` (`recipeId`,`suggestedRecipeId`) VALUES (?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipeSuggestedRecipe entity = (RecipeSuggestedRecipe) item;
        // Either id may be null on its own; each goes through its own null branch.
        if (entity.recipeId == null) {
            sqLiteStatement.g0(1);
        } else {
            sqLiteStatement.P(entity.recipeId, 1);
        }
        if (entity.suggestedRecipeId == null) {
            sqLiteStatement.g0(2);
        } else {
            sqLiteStatement.P(entity.suggestedRecipeId, 2);
        }
    }
}
