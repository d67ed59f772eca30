/*
 * Loads recipes from RecipeDao2's database and pairs each one with its main category and favorite
 * record, returning them as a list of RecipeCategoryEntity. It makes two passes over one cursor.
 * The first pass gathers the distinct mainCategoryId and id keys; the dao then fills those keys in
 * one batch each. The second pass builds the entities and looks up their related objects from the
 * filled maps. The bound query is kept for the life of this object and released only in finalize,
 * so call can run more than once.
 */
package app.recipe.dao;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import database.DatabaseHandle;
import database.SqlQuery;
import dbutil.CursorColumnUtil;
import dbutil.CursorQueryUtil;
import dk.mitador.gocook.datasource.model.NutritionInfoEntity;
import app.cookbook.entity.CategoryEntity;
import app.cookbook.entity.FavoriteEntity;
import app.cookbook.entity.RecipeCategoryEntity;
import app.cookbook.entity.RecipeEntity;
import maps.KeyedMap;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecipeDetailsListQuery implements Callable {
    public final RecipeDao2 dao;
    public final SqlQuery query;

    public RecipeDetailsListQuery(RecipeDao2 recipeDao2, SqlQuery sqlQuery) {
        this.dao = recipeDao2;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RecipeDao2 recipeDao2 = this.dao;
        DatabaseHandle databaseHandle = recipeDao2.database;
        TypeConvertersKt typeConvertersKt = recipeDao2.converters;
        // The cursor is opened once and read twice, so both loops below must use this same cursor.
        Cursor query = CursorQueryUtil.query(databaseHandle, this.query, true);
        try {
            // Columns are resolved by name once, before any row is read, so the SELECT may list
            // them in any order.
            int columnIndex = CursorColumnUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorColumnUtil.getColumnIndex(query, "title");
            int columnIndex3 = CursorColumnUtil.getColumnIndex(query, "createdDate");
            int columnIndex4 = CursorColumnUtil.getColumnIndex(query, "updatedDate");
            int columnIndex5 = CursorColumnUtil.getColumnIndex(query, "media");
            int columnIndex6 = CursorColumnUtil.getColumnIndex(query, "videoId");
            int columnIndex7 = CursorColumnUtil.getColumnIndex(query, "url");
            int columnIndex8 = CursorColumnUtil.getColumnIndex(query, "difficulty");
            int columnIndex9 = CursorColumnUtil.getColumnIndex(query, "cookingTime");
            int columnIndex10 = CursorColumnUtil.getColumnIndex(query, "workingTime");
            int columnIndex11 = CursorColumnUtil.getColumnIndex(query, "searchKeyWords");
            int columnIndex12 = CursorColumnUtil.getColumnIndex(query, "headline");
            int columnIndex13 = CursorColumnUtil.getColumnIndex(query, "mainCategoryId");
            int columnIndex14 = CursorColumnUtil.getColumnIndex(query, "perUnit");
            int columnIndex15 = CursorColumnUtil.getColumnIndex(query, "kj");
            int columnIndex16 = CursorColumnUtil.getColumnIndex(query, "kcal");
            int columnIndex17 = CursorColumnUtil.getColumnIndex(query, "protein");
            int columnIndex18 = CursorColumnUtil.getColumnIndex(query, "carbohydrate");
            int columnIndex19 = CursorColumnUtil.getColumnIndex(query, "fat");
            int columnIndex20 = CursorColumnUtil.getColumnIndex(query, "extra");
            int columnIndex21 = CursorColumnUtil.getColumnIndex(query, "fiber");
            // The two maps start with keys only. Their null placeholders are what fillCategoryMap
            // and fillFavorites receive to fill in.
            KeyedMap<String, CategoryEntity> keyedMap = new KeyedMap<>();
            KeyedMap<String, FavoriteEntity> keyedMap2 = new KeyedMap<>();
            // First pass: each non-null mainCategoryId goes into the category map and each
            // non-null id into the favorites map. Rows with a NULL key add nothing.
            while (query.moveToNext()) {
                String string = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                if (string != null) {
                    keyedMap.put(string, null);
                }
                String string2 = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                if (string2 != null) {
                    keyedMap2.put(string2, null);
                }
            }
            // Position -1 is before the first row, so the next moveToNext starts the second pass
            // at row 0. Without this rewind the second loop would see no rows.
            query.moveToPosition(-1);
            // Both fills run between the passes, so every lookup in the second pass sees the
            // values the dao placed under each key.
            dao.fillCategoryMap(keyedMap);
            dao.fillFavorites(keyedMap2);
            // Sized to the row count; an empty result yields an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Each row gives a RecipeEntity plus the category and favorite stored under its
                // keys. A row with a NULL mainCategoryId or id gets null for that relation. A
                // NutritionInfoEntity is built unless all eight columns from perUnit to fiber are
                // NULL; kj, protein, carbohydrate, fat, fiber, cookingTime and workingTime are
                // read as ints without a null check. For example, rows (id r1, mainCategoryId c1)
                // and (id r2, mainCategoryId NULL) add key c1 in the first pass, so r1 gets
                // whatever c1 holds and r2 gets null.
                arrayList.add(new RecipeCategoryEntity(new RecipeEntity(query.isNull(columnIndex) ? null : query.getString(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), typeConvertersKt.toOffsetDateTime(query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3))), typeConvertersKt.toOffsetDateTime(query.isNull(columnIndex4) ? null : Long.valueOf(query.getLong(columnIndex4))), query.isNull(columnIndex5) ? null : query.getString(columnIndex5), query.isNull(columnIndex6) ? null : query.getString(columnIndex6), query.isNull(columnIndex7) ? null : query.getString(columnIndex7), query.isNull(columnIndex8) ? null : query.getString(columnIndex8), query.getInt(columnIndex9), query.getInt(columnIndex10), query.isNull(columnIndex11) ? null : query.getString(columnIndex11), query.isNull(columnIndex12) ? null : query.getString(columnIndex12), (query.isNull(columnIndex14) && query.isNull(columnIndex15) && query.isNull(columnIndex16) && query.isNull(columnIndex17) && query.isNull(columnIndex18) && query.isNull(columnIndex19) && query.isNull(columnIndex20) && query.isNull(columnIndex21)) ? null : new NutritionInfoEntity(query.isNull(columnIndex14) ? null : query.getString(columnIndex14), query.getInt(columnIndex15), query.isNull(columnIndex16) ? null : query.getString(columnIndex16), query.getInt(columnIndex17), query.getInt(columnIndex18), query.getInt(columnIndex19), query.isNull(columnIndex20) ? null : query.getString(columnIndex20), query.getInt(columnIndex21)), query.isNull(columnIndex13) ? null : query.getString(columnIndex13)), query.isNull(columnIndex13) ? null : keyedMap.get(query.getString(columnIndex13)), query.isNull(columnIndex) ? null : keyedMap2.get(query.getString(columnIndex))));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Releasing here rather than in call keeps the bound query usable for repeated calls until
     * this object is collected.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
