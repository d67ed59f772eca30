/*
 * Builds a list of RecipeCategoryEntity, one per query row, each joining a RecipeEntity with a
 * category and a favorite. Column positions are resolved by name, then the cursor is walked twice.
 * The first pass records every non-null mainCategoryId and recipe id as keys, and the keyed
 * collections are passed to RecipeDao2's fillCategoryMap and fillFavorites. The second pass builds
 * the entities and reads the category and favorite stored under each row's keys. The cursor is
 * closed when call() ends, but the query is only acted on at finalization, so the same instance
 * can be called again.
 */
package app.recipe.dao;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.CategoryEntity;
import app.cookbook.entity.FavoriteEntity;
import app.cookbook.entity.RecipeCategoryEntity;
import app.cookbook.entity.RecipeEntity;

import dk.mitador.gocook.datasource.model.NutritionInfoEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadRecipesWithNutritionCallable implements Callable {
    public final RecipeDao2 database;
    public final m5.v_2 query;

    public LoadRecipesWithNutritionCallable(RecipeDao2 dao, m5.v_2 sqlQuery) {
        this.database = dao;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RecipeDao2 recipeDao2 = this.database;
        m5.t_2 handle = recipeDao2.database;
        TypeConvertersKt typeConvertersKt = recipeDao2.converters;
        Cursor cursorQuery = o5.b_2.b(handle, this.query, true);
        try {
            // These positions are found once and reused for every row in both passes.
            int idColumn = o5.a_2.b(cursorQuery, "id");
            int titleColumn = o5.a_2.b(cursorQuery, "title");
            int createdDateColumn = o5.a_2.b(cursorQuery, "createdDate");
            int updatedDateColumn = o5.a_2.b(cursorQuery, "updatedDate");
            int mediaColumn = o5.a_2.b(cursorQuery, "media");
            int videoIdColumn = o5.a_2.b(cursorQuery, "videoId");
            int urlColumn = o5.a_2.b(cursorQuery, "url");
            int difficultyColumn = o5.a_2.b(cursorQuery, "difficulty");
            int cookingTimeColumn = o5.a_2.b(cursorQuery, "cookingTime");
            int workingTimeColumn = o5.a_2.b(cursorQuery, "workingTime");
            int searchKeyWordsColumn = o5.a_2.b(cursorQuery, "searchKeyWords");
            int headlineColumn = o5.a_2.b(cursorQuery, "headline");
            int mainCategoryIdColumn = o5.a_2.b(cursorQuery, "mainCategoryId");
            int perUnitColumn = o5.a_2.b(cursorQuery, "perUnit");
            int kjColumn = o5.a_2.b(cursorQuery, "kj");
            int kcalColumn = o5.a_2.b(cursorQuery, "kcal");
            int proteinColumn = o5.a_2.b(cursorQuery, "protein");
            int carbohydrateColumn = o5.a_2.b(cursorQuery, "carbohydrate");
            int fatColumn = o5.a_2.b(cursorQuery, "fat");
            int extraColumn = o5.a_2.b(cursorQuery, "extra");
            int fiberColumn = o5.a_2.b(cursorQuery, "fiber");
            // Both collections start empty and are keyed by String. Their values are read only
            // after the fill calls below.
            m0.a_2<String, CategoryEntity> categoriesById = new m0.a_2<>();
            m0.a_2<String, FavoriteEntity> favoritesByRecipeId = new m0.a_2<>();
            // First pass: collect the keys of the related categories and favorites
            while (cursorQuery.moveToNext()) {
                String categoryKey = cursorQuery.isNull(mainCategoryIdColumn) ? null : cursorQuery.getString(mainCategoryIdColumn);
                if (categoryKey != null) {
                    // The key goes in with a null value; later rows with the same category put the
                    // same key again.
                    categoriesById.put(categoryKey, null);
                }
                String recipeKey = cursorQuery.isNull(idColumn) ? null : cursorQuery.getString(idColumn);
                if (recipeKey != null) {
                    favoritesByRecipeId.put(recipeKey, null);
                }
            }
            // Rewinding to before the first row lets the second loop's moveToNext start again at
            // row 0.
            cursorQuery.moveToPosition(-1);
            // All keys must be gathered before these calls, because each receives its collection
            // only once for the whole result.
            recipeDao2.fillCategoryMap(categoriesById);
            recipeDao2.fillFavorites(favoritesByRecipeId);
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                String id = cursorQuery.isNull(idColumn) ? null : cursorQuery.getString(idColumn);
                String title = cursorQuery.isNull(titleColumn) ? null : cursorQuery.getString(titleColumn);
                Long createdMillis = cursorQuery.isNull(createdDateColumn) ? null : Long.valueOf(cursorQuery.getLong(createdDateColumn));
                typeConvertersKt.getClass();
                OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
                OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursorQuery.isNull(updatedDateColumn) ? null : Long.valueOf(cursorQuery.getLong(updatedDateColumn)));
                String media = cursorQuery.isNull(mediaColumn) ? null : cursorQuery.getString(mediaColumn);
                String videoId = cursorQuery.isNull(videoIdColumn) ? null : cursorQuery.getString(videoIdColumn);
                String url = cursorQuery.isNull(urlColumn) ? null : cursorQuery.getString(urlColumn);
                String difficulty = cursorQuery.isNull(difficultyColumn) ? null : cursorQuery.getString(difficultyColumn);
                // cookingTime and workingTime are read with getInt and no null check.
                int cookingTime = cursorQuery.getInt(cookingTimeColumn);
                int workingTime = cursorQuery.getInt(workingTimeColumn);
                String searchKeyWords = cursorQuery.isNull(searchKeyWordsColumn) ? null : cursorQuery.getString(searchKeyWordsColumn);
                String headline = cursorQuery.isNull(headlineColumn) ? null : cursorQuery.getString(headlineColumn);
                String mainCategoryId = cursorQuery.isNull(mainCategoryIdColumn) ? null : cursorQuery.getString(mainCategoryIdColumn);
                NutritionInfoEntity nutritionInfoEntity;
                // nutritionInfoEntity stays null only when all eight nutrition columns are NULL.
                // For example, a row with only kcal set still gets a NutritionInfoEntity, with
                // perUnit and extra null and the int fields read by getInt.
                if (cursorQuery.isNull(perUnitColumn) && cursorQuery.isNull(kjColumn) && cursorQuery.isNull(kcalColumn) && cursorQuery.isNull(proteinColumn) && cursorQuery.isNull(carbohydrateColumn) && cursorQuery.isNull(fatColumn) && cursorQuery.isNull(extraColumn) && cursorQuery.isNull(fiberColumn)) {
                    nutritionInfoEntity = null;
                } else {
                    String perUnit = cursorQuery.isNull(perUnitColumn) ? null : cursorQuery.getString(perUnitColumn);
                    int kj = cursorQuery.getInt(kjColumn);
                    String kcal = cursorQuery.isNull(kcalColumn) ? null : cursorQuery.getString(kcalColumn);
                    int protein = cursorQuery.getInt(proteinColumn);
                    int carbohydrate = cursorQuery.getInt(carbohydrateColumn);
                    int fat = cursorQuery.getInt(fatColumn);
                    String extra = cursorQuery.isNull(extraColumn) ? null : cursorQuery.getString(extraColumn);
                    int fiber = cursorQuery.getInt(fiberColumn);
                    nutritionInfoEntity = new NutritionInfoEntity(perUnit, kj, kcal, protein, carbohydrate, fat, extra, fiber);
                }
                RecipeEntity recipeEntity = new RecipeEntity(id, title, createdDate, updatedDate, media, videoId, url, difficulty, cookingTime, workingTime, searchKeyWords, headline, nutritionInfoEntity, mainCategoryId);
                // The keys are read again from the cursor rather than reused from mainCategoryId
                // and id above. A null key gives a null category or favorite without any lookup.
                String categoryKey = cursorQuery.isNull(mainCategoryIdColumn) ? null : cursorQuery.getString(mainCategoryIdColumn);
                CategoryEntity categoryEntity = categoryKey != null ? categoriesById.get(categoryKey) : null;
                String recipeKey = cursorQuery.isNull(idColumn) ? null : cursorQuery.getString(idColumn);
                FavoriteEntity favoriteEntity = recipeKey != null ? favoritesByRecipeId.get(recipeKey) : null;
                arrayList.add(new RecipeCategoryEntity(recipeEntity, categoryEntity, favoriteEntity));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.l();
    }
}
