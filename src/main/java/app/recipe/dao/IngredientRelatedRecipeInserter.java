/*
 * Binds one IngredientRelatedRecipe per call into a reusable INSERT OR IGNORE on
 * ingredient_related_recipe, so a link that conflicts with a stored row is skipped without raising
 * an error.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.IngredientRelatedRecipe;

public final class IngredientRelatedRecipeInserter extends EntityInsertionAdapter {
      public IngredientRelatedRecipeInserter(RoomDatabase database, int type) {
                super(database);
            }

      @Override
      public final String createQuery() {
                return "INSERT OR IGNORE INTO `ingredient_related_recipe` (`ingredientId`,`recipeId`) VALUES (?,?)";
            }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Object o) {
                // The cast expects only IngredientRelatedRecipe; any other object throws
                // ClassCastException before anything is bound.
                IngredientRelatedRecipe entity = (IngredientRelatedRecipe) o;
                String _tmpIngredientId = entity.ingredientId;
                // Indices are 1-based and follow the column order in createQuery; a null id is
                // bound as SQL NULL.
                if (_tmpIngredientId == null) {
                          stmt.bindNull(/* index = */ 1);
                      } else {
                          stmt.bindString(/* index = */ 1, _tmpIngredientId);
                      }
                String _tmpRecipeId = entity.recipeId;
                if (_tmpRecipeId == null) {
                          stmt.bindNull(/* index = */ 2);
                      } else {
                          stmt.bindString(/* index = */ 2, _tmpRecipeId);
                      }
            }
    }
