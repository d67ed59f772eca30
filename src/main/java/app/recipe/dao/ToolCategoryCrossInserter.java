/*
 * Binds one ToolCategoryCrossRef per call into a reusable INSERT OR IGNORE on tool_category_cross,
 * so a pair that conflicts with a stored row is skipped without raising an error.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.ToolCategoryCrossRef;

public final class ToolCategoryCrossInserter extends EntityInsertionAdapter {
      public ToolCategoryCrossInserter(RoomDatabase database, int type) {
                super(database);
            }

      @Override
      public final String createQuery() {
                return "INSERT OR IGNORE INTO `tool_category_cross` (`ingredientId`,`categoryId`) VALUES (?,?)";
            }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Object o) {
                // In this table the tool side is also stored in a column named ingredientId, which
                // the UNION queries in IngredientDaoImpl join on.
                ToolCategoryCrossRef entity = (ToolCategoryCrossRef) o;
                String _tmpIngredientId = entity.ingredientId;
                // Indices are 1-based and follow createQuery's column order; a null id is bound as
                // SQL NULL.
                if (_tmpIngredientId == null) {
                          stmt.bindNull(/* index = */ 1);
                      } else {
                          stmt.bindString(/* index = */ 1, _tmpIngredientId);
                      }
                String _tmpCategoryId = entity.categoryId;
                if (_tmpCategoryId == null) {
                          stmt.bindNull(/* index = */ 2);
                      } else {
                          stmt.bindString(/* index = */ 2, _tmpCategoryId);
                      }
            }
    }
