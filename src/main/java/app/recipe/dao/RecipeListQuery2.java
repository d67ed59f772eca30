package app.recipe.dao;

import android.database.Cursor;

import app.cookbook.entity.IngredientEntity;
import app.cookbook.entity.IngredientFullEntity;
import app.cookbook.entity.RecipeCategoryEntity;
import app.convert.TypeConvertersKt;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Produces one IngredientFullEntity per row, in cursor order. Each is paired with the category
 * list stored under its id.
 */
public final class RecipeListQuery2 implements Callable<List<IngredientFullEntity>> {
    public final m5.v_2 query;

    public RecipeListQuery2(RecipeDao2 dao, m5.v_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<IngredientFullEntity> call() {
        m5.t_2 database = this.dao.database;
        TypeConvertersKt converters = this.dao.converters;
        m5.v_2 query = this.query;
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            // Columns are found by name, so the query must expose all nine of these names.
            int indexId = o5.a_2.b(cursor, "id");
            int indexTitle = o5.a_2.b(cursor, "title");
            int indexDescription = o5.a_2.b(cursor, "description");
            int indexImage = o5.a_2.b(cursor, "image");
            int indexShelfLifeText = o5.a_2.b(cursor, "shelfLifeText");
            int indexShelfLife = o5.a_2.b(cursor, "shelfLife");
            int indexCreatedDate = o5.a_2.b(cursor, "createdDate");
            int indexUpdatedDate = o5.a_2.b(cursor, "updatedDate");
            int indexSortOrder = o5.a_2.b(cursor, "sortOrder");
            m0.a_2<String, ArrayList<RecipeCategoryEntity>> map = new m0.a_2<>();
            // First pass adds one empty list per non-null id. The containsKey check makes
            // duplicate ids share one list instead of replacing it.
            while (cursor.moveToNext()) {
                String key = cursor.isNull(indexId) ? null : cursor.getString(indexId);
                if (key != null && !map.containsKey(key)) {
                    map.put(key, new ArrayList<>());
                }
            }
            // Rewind so the second pass starts at the first row again. fillRelatedRecipes gets the
            // complete map once, before any row is built.
            cursor.moveToPosition(-1);
            this.dao.fillRelatedRecipes(map);
            ArrayList<IngredientFullEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(indexId) ? null : cursor.getString(indexId);
                String title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                String description = cursor.isNull(indexDescription) ? null : cursor.getString(indexDescription);
                String image = cursor.isNull(indexImage) ? null : cursor.getString(indexImage);
                String shelfLifeText = cursor.isNull(indexShelfLifeText) ? null : cursor.getString(indexShelfLifeText);
                String shelfLifeJson = cursor.isNull(indexShelfLife) ? null : cursor.getString(indexShelfLife);
                // getClass() throws NullPointerException when dao.converters is null. The
                // conversions themselves are called statically.
                converters.getClass();
                List shelfLife = TypeConvertersKt.parseShelfLifeList(shelfLifeJson);
                // A null date column stays a null Long, not 0, and is passed to toOffsetDateTime
                // as null.
                Long createdDateMillis = cursor.isNull(indexCreatedDate) ? null : cursor.getLong(indexCreatedDate);
                OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdDateMillis);
                Long updatedDateMillis = cursor.isNull(indexUpdatedDate) ? null : cursor.getLong(indexUpdatedDate);
                OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(updatedDateMillis);
                // sortOrder is read with getInt and has no null check.
                int sortOrder = cursor.getInt(indexSortOrder);
                IngredientEntity ingredient = new IngredientEntity(id, title, description, image, shelfLifeText, shelfLife, createdDate, updatedDate, sortOrder);
                String mapKey = cursor.isNull(indexId) ? null : cursor.getString(indexId);
                // A row with a null id gets a fresh empty list. Any other row gets the list that
                // pass one stored under its id.
                ArrayList<RecipeCategoryEntity> categories = mapKey != null ? map.get(mapKey) : new ArrayList<>();
                result.add(new IngredientFullEntity(ingredient, categories));
            }
            return result;
        } finally {
            // query.l() follows the cursor close in finally, so it runs even when reading a row
            // throws.
            cursor.close();
            query.l();
        }
    }

    public final RecipeDao2 dao;
}
