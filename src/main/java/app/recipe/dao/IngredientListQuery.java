/*
 * Runs a Room query over recipe portion ingredient rows and returns every row as a
 * RecipePortionIngredientFullEntity, paired with the IngredientEntity its ingredientId points to.
 * A first pass gathers the distinct non-null ingredientId strings into a map with null values, and
 * dao.fetchIngredients receives that map. A second pass builds one entity per row and looks its
 * ingredient up in the map. The cursor and the query are both released in the finally, after the
 * rows have been read.
 */
package app.recipe.dao;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cookbook.entity.IngredientEntity;
import app.cookbook.entity.RecipePortionIngredientEntity;
import app.cookbook.entity.RecipePortionIngredientFullEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IngredientListQuery implements Callable<List<RecipePortionIngredientFullEntity>> {
    public final RoomSQLiteQuery query;

    public IngredientListQuery(RecipeDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<RecipePortionIngredientFullEntity> call() {
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(this.dao.database, query, true, null);
        try {
            // All seven columns are resolved by name before either pass; the first missing column
            // throws, and no rows are read.
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexRecipeId = CursorUtil.getColumnIndexOrThrow(cursor, "recipeId");
            int indexGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int indexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            int indexText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int indexIngredientId = CursorUtil.getColumnIndexOrThrow(cursor, "ingredientId");
            int indexLocalIngredientId = CursorUtil.getColumnIndexOrThrow(cursor, "localIngredientId");

            ArrayMap<String, IngredientEntity> map = new ArrayMap<>();

            // Ekstraher/mapped ingredients
            while (cursor.moveToNext()) {
                // Rows with a null ingredientId add no key. Rows with ids "a", null, "a" leave one
                // key, because a second put on "a" just overwrites null.
                String key = cursor.isNull(indexIngredientId) ? null : cursor.getString(indexIngredientId);
                if (key != null) {
                    map.put(key, null);
                }
            }

            // Rewinds to before the first row so the second pass reads every row from the start.
            cursor.moveToPosition(-1);
            // Runs before the second pass, so every lookup below sees the values this fetch leaves
            // in the map.
            this.dao.fetchIngredients(map);

            // Presized to the row count, because the second pass adds exactly one entry per row.
            ArrayList<RecipePortionIngredientFullEntity> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long id = cursor.getLong(indexId);
                String recipeId = cursor.isNull(indexRecipeId) ? null : cursor.getString(indexRecipeId);
                long groupId = cursor.getLong(indexGroupId);
                int index = cursor.getInt(indexIndex);
                String text = cursor.isNull(indexText) ? null : cursor.getString(indexText);
                String ingredientId = cursor.isNull(indexIngredientId) ? null : cursor.getString(indexIngredientId);
                String localIngredientId = cursor.isNull(indexLocalIngredientId) ? null : cursor.getString(indexLocalIngredientId);

                // The entity keeps both id columns as read. Only ingredientId is used for the
                // lookup below.
                RecipePortionIngredientEntity entity = new RecipePortionIngredientEntity(id, recipeId, groupId, index, text, ingredientId, localIngredientId);
                IngredientEntity ingredient = null;
                // The column is read again. A null ingredientId skips the map and leaves
                // ingredient null.
                String mapKey = cursor.isNull(indexIngredientId) ? null : cursor.getString(indexIngredientId);
                if (mapKey != null) {
                    // Still null if fetchIngredients left this key's placeholder in place.
                    ingredient = map.get(mapKey);
                }
                result.add(new RecipePortionIngredientFullEntity(entity, ingredient));
            }

            return result;
        } finally {
            cursor.close();
            // The query is released in the same finally as the cursor, so it is released even when
            // reading a row throws.
            query.release();
        }
    }

    public final RecipeDao2 dao;
}
