/*
 * Binds one IngredientCategoryCrossRef per call into a reusable INSERT OR IGNORE on
 * ingredient_category_cross, so a pair that conflicts with a stored row is skipped without raising
 * an error.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.IngredientCategoryCrossRef;

public final class IngredientCategoryCrossInserter extends EntityInsertionAdapter {
      public IngredientCategoryCrossInserter(RoomDatabase database, int type) {
                super(database);
            }

      @Override
      public final String createQuery() {
                return "INSERT OR IGNORE INTO `ingredient_category_cross` (`ingredientId`,`categoryId`) VALUES (?,?)";
            }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Object o) {
                // The cast expects only IngredientCategoryCrossRef; any other object throws
                // ClassCastException before anything is bound.
                IngredientCategoryCrossRef entity = (IngredientCategoryCrossRef) o;
                String _tmpIngredientId = entity.ingredientId;
                // Placeholder indices are 1-based and follow the column order in createQuery; a
                // null id is bound as SQL NULL, not as text.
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
