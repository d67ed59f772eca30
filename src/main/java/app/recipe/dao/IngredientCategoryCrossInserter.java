package app.recipe.dao;

import app.cookbook.entity.IngredientCategoryCrossRef;

/**
 * Links an ingredient to a category. OR IGNORE makes saving a pair that already exists leave the
 * row as it is instead of failing.
 */
public final class IngredientCategoryCrossInserter extends m5.h_2 {
      public IngredientCategoryCrossInserter(m5.t_2 database, int type) {
                super(database, type);
            }

      @Override
      public final String b() {
                return "INSERT OR IGNORE INTO `ingredient_category_cross` (`ingredientId`,`categoryId`) VALUES (?,?)";
            }

      @Override
      public final void d(q5.f_2 stmt, Object o) {
                IngredientCategoryCrossRef entity = (IngredientCategoryCrossRef) o;
                String _tmpIngredientId = entity.ingredientId;
                if (_tmpIngredientId == null) {
                          stmt.g0(/* index = */ 1);
                      } else {
                          stmt.P(_tmpIngredientId, /* index = */ 1);
                      }
                String _tmpCategoryId = entity.categoryId;
                if (_tmpCategoryId == null) {
                          stmt.g0(/* index = */ 2);
                      } else {
                          stmt.P(_tmpCategoryId, /* index = */ 2);
                      }
            }
    }
