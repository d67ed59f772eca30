/*
 * Runs a Room query over recipe rows and returns one RecipeCategoryEntity per row, combining the
 * RecipeEntity built from the row with its main CategoryEntity and its FavoriteEntity. A first
 * cursor pass collects two key sets as maps with null values: mainCategoryId values for
 * dao.fetchCategories and recipe ids for dao.fetchFavorites. A second pass converts every column,
 * builds a NutritionInfoEntity unless all eight nutrition columns are NULL, and looks up the
 * category and favorite by the row's keys. The cursor is closed at the end of each call; the query
 * is released only in finalize.
 */
package app.recipe.dao;

import app.convert.Converters;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cookbook.entity.CategoryEntity;
import app.cookbook.entity.FavoriteEntity;
import app.cookbook.entity.RecipeCategoryEntity;
import app.cookbook.entity.RecipeEntity;
import app.convert.TypeConvertersKt;
import dk.mitador.gocook.datasource.model.NutritionInfoEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The type argument is the per-row result, a recipe bundled with its main category and its
 * favorite.
 */
public final class RecipeWithDetailsListQuery implements Callable<List<RecipeCategoryEntity>> {
    public final RoomSQLiteQuery query;

    public RecipeWithDetailsListQuery(RecipeDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<RecipeCategoryEntity> call() {
        RoomDatabase database = this.dao.database;
        Converters converters = this.dao.converters;
        Cursor cursor = DBUtil.query(database, this.query, true, null);
        try {
            // All twenty-one columns are resolved by name before reading. The query must return
            // each of them, or the first missing one throws and no row is read.
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int indexCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int indexUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
            int indexMedia = CursorUtil.getColumnIndexOrThrow(cursor, "media");
            int indexVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int indexUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int indexDifficulty = CursorUtil.getColumnIndexOrThrow(cursor, "difficulty");
            int indexCookingTime = CursorUtil.getColumnIndexOrThrow(cursor, "cookingTime");
            int indexWorkingTime = CursorUtil.getColumnIndexOrThrow(cursor, "workingTime");
            int indexSearchKeyWords = CursorUtil.getColumnIndexOrThrow(cursor, "searchKeyWords");
            int indexHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "headline");
            int indexMainCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "mainCategoryId");
            // perUnit through fiber are the eight columns that make up the nutrition info built
            // further down.
            int indexPerUnit = CursorUtil.getColumnIndexOrThrow(cursor, "perUnit");
            int indexKj = CursorUtil.getColumnIndexOrThrow(cursor, "kj");
            int indexKcal = CursorUtil.getColumnIndexOrThrow(cursor, "kcal");
            int indexProtein = CursorUtil.getColumnIndexOrThrow(cursor, "protein");
            int indexCarbohydrate = CursorUtil.getColumnIndexOrThrow(cursor, "carbohydrate");
            int indexFat = CursorUtil.getColumnIndexOrThrow(cursor, "fat");
            int indexExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            int indexFiber = CursorUtil.getColumnIndexOrThrow(cursor, "fiber");

            // Both maps start with null values. A repeated key overwrites null with null, so each
            // key is held once.
            ArrayMap<String, CategoryEntity> categoryMap = new ArrayMap<>();
            ArrayMap<String, FavoriteEntity> favoriteMap = new ArrayMap<>();
            while (cursor.moveToNext()) {
                // A recipe without a main category adds no category key.
                String catKey = cursor.isNull(indexMainCategoryId) ? null : cursor.getString(indexMainCategoryId);
                if (catKey != null) {
                    categoryMap.put(catKey, null);
                }
                // Favorites are keyed by the recipe's own id, not by a separate column.
                String favKey = cursor.isNull(indexId) ? null : cursor.getString(indexId);
                if (favKey != null) {
                    favoriteMap.put(favKey, null);
                }
            }
            // Rewinds to before the first row so the second pass revisits every row.
            cursor.moveToPosition(-1);
            // Both fetches complete before the second pass, so every lookup below sees the values
            // they left in the maps.
            this.dao.fetchCategories(categoryMap);
            this.dao.fetchFavorites(favoriteMap);

            // Presized to the row count, since the second pass adds one result per row in cursor
            // order.
            ArrayList<RecipeCategoryEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(indexId) ? null : cursor.getString(indexId);
                String title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                // A boxed Long keeps a NULL createdDate as null for toOffsetDateTime instead of
                // turning it into 0.
                Long createdMillis = cursor.isNull(indexCreatedDate) ? null : cursor.getLong(indexCreatedDate);
                // Dereferences converters, so a null converters throws NullPointerException here,
                // before the date conversions.
                converters.getClass();
                OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
                Long updatedMillis = cursor.isNull(indexUpdatedDate) ? null : cursor.getLong(indexUpdatedDate);
                OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(updatedMillis);
                String media = cursor.isNull(indexMedia) ? null : cursor.getString(indexMedia);
                String videoId = cursor.isNull(indexVideoId) ? null : cursor.getString(indexVideoId);
                String url = cursor.isNull(indexUrl) ? null : cursor.getString(indexUrl);
                String difficulty = cursor.isNull(indexDifficulty) ? null : cursor.getString(indexDifficulty);
                int cookingTime = cursor.getInt(indexCookingTime);
                int workingTime = cursor.getInt(indexWorkingTime);
                String searchKeyWords = cursor.isNull(indexSearchKeyWords) ? null : cursor.getString(indexSearchKeyWords);
                String headline = cursor.isNull(indexHeadline) ? null : cursor.getString(indexHeadline);
                String mainCategoryId = cursor.isNull(indexMainCategoryId) ? null : cursor.getString(indexMainCategoryId);

                // Stays null only when all eight nutrition columns are NULL; one non-null column
                // is enough to build it. For example, a row with only kcal set produces a
                // NutritionInfoEntity whose perUnit and extra are null.
                NutritionInfoEntity nutritionInfo = null;
                if (!(cursor.isNull(indexPerUnit) && cursor.isNull(indexKj) &&
                        cursor.isNull(indexKcal) && cursor.isNull(indexProtein) &&
                        cursor.isNull(indexCarbohydrate) && cursor.isNull(indexFat) &&
                        cursor.isNull(indexExtra) && cursor.isNull(indexFiber))) {
                    String perUnit = cursor.isNull(indexPerUnit) ? null : cursor.getString(indexPerUnit);
                    int kj = cursor.getInt(indexKj);
                    String kcal = cursor.isNull(indexKcal) ? null : cursor.getString(indexKcal);
                    int protein = cursor.getInt(indexProtein);
                    int carbohydrate = cursor.getInt(indexCarbohydrate);
                    int fat = cursor.getInt(indexFat);
                    String extra = cursor.isNull(indexExtra) ? null : cursor.getString(indexExtra);
                    int fiber = cursor.getInt(indexFiber);
                    nutritionInfo = new NutritionInfoEntity(perUnit, kj, kcal, protein, carbohydrate, fat, extra, fiber);
                }
                // nutritionInfo is passed on unchanged, so a row without nutrition data gives a
                // RecipeEntity with a null nutrition value.
                RecipeEntity recipe = new RecipeEntity(id, title, createdDate, updatedDate, media, videoId, url, difficulty, cookingTime, workingTime, searchKeyWords, headline, nutritionInfo, mainCategoryId);

                CategoryEntity category = null;
                // The column is read again. A null mainCategoryId leaves category null without a
                // map lookup.
                String catLookup = cursor.isNull(indexMainCategoryId) ? null : cursor.getString(indexMainCategoryId);
                if (catLookup != null) {
                    // Still null if fetchCategories left the placeholder for this key in place.
                    category = categoryMap.get(catLookup);
                }
                FavoriteEntity favorite = null;
                // A null recipe id skips the favorites lookup and leaves favorite null.
                String favLookup = cursor.isNull(indexId) ? null : cursor.getString(indexId);
                if (favLookup != null) {
                    // Still null when fetchFavorites left no entry for this recipe, for example
                    // when it is not a favorite.
                    favorite = favoriteMap.get(favLookup);
                }
                result.add(new RecipeCategoryEntity(recipe, category, favorite));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing the query here, not in call, lets call run more than once on the same object.
        this.query.release();
    }

    public final RecipeDao2 dao;
}
