package app.recipe.dao;

import android.database.Cursor;

import app.cookbook.entity.IngredientEntity;
import app.cookbook.entity.RecipePortionIngredientEntity;
import app.cookbook.entity.RecipePortionIngredientFullEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Produces one entry per portion row, in cursor order, each with the ingredient looked up by its
 * ingredientId.
 */
public final class IngredientListQuery implements Callable<List<RecipePortionIngredientFullEntity>> {
    public final m5.v_2 query;

    public IngredientListQuery(RecipeDao2 dao, m5.v_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<RecipePortionIngredientFullEntity> call() {
        m5.v_2 query = this.query;
        Cursor cursor = o5.b_2.b(this.dao.database, query, true);
        try {
            // Columns are found by name; "index" must be one of the selected names.
            int indexId = o5.a_2.b(cursor, "id");
            int indexRecipeId = o5.a_2.b(cursor, "recipeId");
            int indexGroupId = o5.a_2.b(cursor, "groupId");
            int indexIndex = o5.a_2.b(cursor, "index");
            int indexText = o5.a_2.b(cursor, "text");
            int indexIngredientId = o5.a_2.b(cursor, "ingredientId");
            int indexLocalIngredientId = o5.a_2.b(cursor, "localIngredientId");

            m0.a_2<String, IngredientEntity> map = new m0.a_2<>();

            // Ekstraher/mapped ingredients
            while (cursor.moveToNext()) {
                // Rows with a null ingredientId add no key, so they are never looked up later.
                String key = cursor.isNull(indexIngredientId) ? null : cursor.getString(indexIngredientId);
                if (key != null) {
                    map.put(key, null);
                }
            }

            // Rewind. fillIngredients receives every collected key once, before the second pass
            // reads any row.
            cursor.moveToPosition(-1);
            this.dao.fillIngredients(map);

            ArrayList<RecipePortionIngredientFullEntity> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // id, groupId and index are read with getLong/getInt and have no null check.
                long id = cursor.getLong(indexId);
                String recipeId = cursor.isNull(indexRecipeId) ? null : cursor.getString(indexRecipeId);
                long groupId = cursor.getLong(indexGroupId);
                int index = cursor.getInt(indexIndex);
                String text = cursor.isNull(indexText) ? null : cursor.getString(indexText);
                String ingredientId = cursor.isNull(indexIngredientId) ? null : cursor.getString(indexIngredientId);
                String localIngredientId = cursor.isNull(indexLocalIngredientId) ? null : cursor.getString(indexLocalIngredientId);

                RecipePortionIngredientEntity entity = new RecipePortionIngredientEntity(id, recipeId, groupId, index, text, ingredientId, localIngredientId);
                // ingredient stays null when ingredientId is null. Otherwise it is whatever the
                // map holds after fillIngredients, starting from a null placeholder.
                IngredientEntity ingredient = null;
                String mapKey = cursor.isNull(indexIngredientId) ? null : cursor.getString(indexIngredientId);
                if (mapKey != null) {
                    ingredient = map.get(mapKey);
                }
                result.add(new RecipePortionIngredientFullEntity(entity, ingredient));
            }

            return result;
        } finally {
            cursor.close();
            // query.l() runs in finally after the cursor closes, including when a row throws.
            query.l();
        }
    }

    public final RecipeDao2 dao;
}
