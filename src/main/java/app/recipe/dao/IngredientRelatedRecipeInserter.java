package app.recipe.dao;

import app.cookbook.entity.IngredientRelatedRecipe;

/**
 * Links an ingredient to a related recipe. fetchRelatedRecipes joins on these two columns, and OR
 * IGNORE keeps a repeated pair from failing the save.
 */
public final class IngredientRelatedRecipeInserter extends m5.h_2 {
      public IngredientRelatedRecipeInserter(m5.t_2 database, int type) {
                super(database, type);
            }

      @Override
      public final String b() {
                return "INSERT OR IGNORE INTO `ingredient_related_recipe` (`ingredientId`,`recipeId`) VALUES (?,?)";
            }

      @Override
      public final void d(q5.f_2 stmt, Object o) {
                IngredientRelatedRecipe entity = (IngredientRelatedRecipe) o;
                String _tmpIngredientId = entity.ingredientId;
                if (_tmpIngredientId == null) {
                          stmt.g0(/* index = */ 1);
                      } else {
                          stmt.P(_tmpIngredientId, /* index = */ 1);
                      }
                String _tmpRecipeId = entity.recipeId;
                if (_tmpRecipeId == null) {
                          stmt.g0(/* index = */ 2);
                      } else {
                          stmt.P(_tmpRecipeId, /* index = */ 2);
                      }
            }
    }
