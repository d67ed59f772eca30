/*
 * Runs a Room query over ingredient rows and returns one IngredientFullEntity per row. Each holds
 * the IngredientEntity built from the row and the list of RecipeCategoryEntity stored under its
 * id. A first pass gives every distinct non-null id an empty list, and
 * dao.fetchIngredientRelatedRecipes receives that map. A second pass converts each row's columns,
 * parses the shelf-life text into a list and turns both date columns into OffsetDateTime, then
 * attaches the list for that row's id. The cursor and the query are released together in the
 * finally.
 */
package app.recipe.dao;

import app.convert.Converters;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cookbook.entity.IngredientEntity;
import app.cookbook.entity.IngredientFullEntity;
import app.cookbook.entity.RecipeCategoryEntity;
import app.convert.TypeConvertersKt;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecipeListQuery2 implements Callable<List<IngredientFullEntity>> {
    public final RoomSQLiteQuery query;

    public RecipeListQuery2(RecipeDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<IngredientFullEntity> call() {
        // The database and converters are taken from the DAO once and used for the whole call.
        RoomDatabase database = this.dao.database;
        Converters converters = this.dao.converters;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            // All nine columns are looked up by name before any row is read; a missing one throws
            // here.
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int indexDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int indexImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int indexShelfLifeText = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeText");
            int indexShelfLife = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLife");
            int indexCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int indexUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
            int indexSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
            ArrayMap<String, ArrayList<RecipeCategoryEntity>> map = new ArrayMap<>();
            while (cursor.moveToNext()) {
                String key = cursor.isNull(indexId) ? null : cursor.getString(indexId);
                // containsKey keeps the first list for a repeated id, so ids x, x, y create two
                // lists rather than three. A null id is skipped.
                if (key != null && !map.containsKey(key)) {
                    map.put(key, new ArrayList<>());
                }
            }
            // Rewinds to before the first row so the second pass starts at the beginning again.
            cursor.moveToPosition(-1);
            // Runs before any entity is built, so each row's lookup below sees the lists this
            // fetch leaves in the map.
            this.dao.fetchIngredientRelatedRecipes(map);
            // Presized to the row count, since exactly one IngredientFullEntity is added per row.
            ArrayList<IngredientFullEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(indexId) ? null : cursor.getString(indexId);
                String title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                String description = cursor.isNull(indexDescription) ? null : cursor.getString(indexDescription);
                String image = cursor.isNull(indexImage) ? null : cursor.getString(indexImage);
                String shelfLifeText = cursor.isNull(indexShelfLifeText) ? null : cursor.getString(indexShelfLifeText);
                // The shelfLife column is stored as text and may be null; either way the value
                // goes straight to parseShelfLifeList.
                String shelfLifeJson = cursor.isNull(indexShelfLife) ? null : cursor.getString(indexShelfLife);
                // Dereferences converters, so a null converters throws NullPointerException here
                // before the first conversion.
                converters.getClass();
                List shelfLife = TypeConvertersKt.parseShelfLifeList(shelfLifeJson);
                // Read as a boxed Long so that a NULL date reaches toOffsetDateTime as null rather
                // than as 0.
                Long createdDateMillis = cursor.isNull(indexCreatedDate) ? null : cursor.getLong(indexCreatedDate);
                OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdDateMillis);
                Long updatedDateMillis = cursor.isNull(indexUpdatedDate) ? null : cursor.getLong(indexUpdatedDate);
                OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(updatedDateMillis);
                int sortOrder = cursor.getInt(indexSortOrder);
                IngredientEntity ingredient = new IngredientEntity(id, title, description, image, shelfLifeText, shelfLife, createdDate, updatedDate, sortOrder);
                String mapKey = cursor.isNull(indexId) ? null : cursor.getString(indexId);
                // A row with a null id was never registered, so it gets a new empty list. A
                // non-null id was registered in the first pass, so get returns its list.
                ArrayList<RecipeCategoryEntity> categories = mapKey != null ? map.get(mapKey) : new ArrayList<>();
                result.add(new IngredientFullEntity(ingredient, categories));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final RecipeDao2 dao;
}
