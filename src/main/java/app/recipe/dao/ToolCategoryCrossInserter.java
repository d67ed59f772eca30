package app.recipe.dao;

import app.cookbook.entity.ToolCategoryCrossRef;

/**
 * The first column is named ingredientId but holds the tool id. The tool queries in
 * IngredientDaoImpl join tool.id on it, so the name must stay as is.
 */
public final class ToolCategoryCrossInserter extends m5.h_2 {
      public ToolCategoryCrossInserter(m5.t_2 database, int type) {
                super(database, type);
            }

      @Override
      public final String b() {
                return "INSERT OR IGNORE INTO `tool_category_cross` (`ingredientId`,`categoryId`) VALUES (?,?)";
            }

      @Override
      public final void d(q5.f_2 stmt, Object o) {
                ToolCategoryCrossRef entity = (ToolCategoryCrossRef) o;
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
