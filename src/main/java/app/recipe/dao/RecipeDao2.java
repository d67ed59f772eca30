package app.recipe.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.convert.StringListType;
import app.convert.TypeConvertersKt;
import app.cookbook.entity.CategoryEntity;
import app.cookbook.entity.CategoryType;
import app.cookbook.entity.FavoriteEntity;
import app.cookbook.entity.IngredientEntity;
import app.cookbook.entity.KeywordSoundExEntity;
import app.cookbook.entity.RankCategory;
import app.cookbook.entity.RecipeCategoryCrossRef;
import app.cookbook.entity.RecipeCategoryEntity;
import app.cookbook.entity.RecipeCategoryRank;
import app.cookbook.entity.RecipeCompleted;
import app.cookbook.entity.RecipeEntity;
import app.cookbook.entity.RecipeFullEntity;
import app.cookbook.entity.RecipeHighlightEntity;
import app.cookbook.entity.RecipeHighlightFullEntity;
import app.cookbook.entity.RecipePortionEntity;
import app.cookbook.entity.RecipePortionFullEntity;
import app.cookbook.entity.RecipePortionIngredientEntity;
import app.cookbook.entity.RecipePortionIngredientFullEntity;
import app.cookbook.entity.RecipePortionIngredientGroupEntity;
import app.cookbook.entity.RecipePortionIngredientGroupFullEntity;
import app.cookbook.entity.RecipePortionStepEntity;
import app.cookbook.entity.RecipePortionStepFullEntity;
import app.cookbook.entity.RecipePortionStepGroupEntity;
import app.cookbook.entity.RecipePortionStepGroupFullEntity;
import app.cookbook.entity.RecipePortionToolEntity;
import app.cookbook.entity.RecipePortionToolGroupEntity;
import app.cookbook.entity.RecipePortionToolGroupFullEntity;
import app.cookbook.entity.RecipeProgress;
import app.cookbook.entity.RecipeRank;
import app.cookbook.entity.RecipeRankCount;
import app.cookbook.entity.RecipeRecentSearchEntity;
import app.cookbook.entity.RecipeRelatedVideo;
import app.cookbook.entity.RecipeSuggestedRecipe;
import app.cookbook.entity.RecipesModeratedCrossRef;
import app.cookbook.entity.RecipesModeratedEntity;
import app.cookbook.entity.ToolEntity;
import app.cookbook.entity.VideoEntity;
import app.recipe.ui.GetRecipeIngredientsContinuation;
import app.search.RecipeSearchContinuation;
import app.update.RecipeHighlightsContinuation;
import app.update.UpdateCategoriesCoroutine;
import app.update.UpdateRecipesCoroutine;
import app.update.UpdateVideosCoroutine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import dk.mitador.gocook.datasource.model.NutritionInfoEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ui.recipes.steps.RestoreProgressContinuation;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class RecipeDao2 implements RecipeDao {
    public final TypeConvertersKt converters = new TypeConvertersKt();
    public final m5.t_2 database;
    public final m5.h_2 recipeInsertAdapter;
    public final m5.h_2 categoryInsertAdapter;
    public final RecipeCategoryCrossInsertion recipeCategoryCrossAdapter;
    public final RecipeRelatedVideoInsertion recipeRelatedVideoAdapter;
    public final RecipeRecipeCrossInsertion recipeRecipeCrossAdapter;
    public final RecipePortionInsertion portionAdapter;
    public final RecipePortionIngredientGroupInsertion portionIngredientGroupAdapter;
    public final RecipePortionIngredientInsertion portionIngredientAdapter;
    public final RecipePortionToolGroupInsertion portionToolGroupAdapter;
    public final RecipePortionToolInsertion portionToolAdapter;
    public final RecipePortionStepGroupInsertion portionStepGroupAdapter;
    public final m5.h_2 portionStepAdapter;
    public final KeywordSoundexInsertion keywordSoundexAdapter;
    public final RecipeHighlightInsertion highlightAdapter;
    public final RecipeHighlightCrossInsertion highlightCrossAdapter;
    public final RecipeModeratedInsertion moderatedAdapter;
    public final RecipesModeratedCrossInsertion moderatedCrossAdapter;
    public final m5.h_2 completedAdapter;
    public final RecipeRankInsertion rankAdapter;
    public final m5.h_2 categoryRankAdapter;
    public final m5.h_2 recentSearchAdapter;
    public final m5.h_2 progressAdapter;
    public final RecentSearchTrimQuery recentSearchTrimQuery;
    public final RecipeProgressDeleteQuery progressDeleteQuery;

    public RecipeDao2(m5.t_2 database) {
        this.database = database;
        recipeInsertAdapter = new m5.h_2(database, 1) {
            @Override
            public final String b() {
                // The 21 slots follow this column list in order, and slots 14–21 hold
                // NutritionInfoEntity's fields. OR REPLACE overwrites every column of an existing
                // row on a conflicting key.
                return "INSERT OR REPLACE INTO `recipe` (`id`,`title`,`createdDate`,`updatedDate`,`media`,`videoId`,`url`,`difficulty`,`cookingTime`,`workingTime`,`searchKeyWords`,`headline`,`mainCategoryId`,`perUnit`,`kj`,`kcal`,`protein`,`carbohydrate`,`fat`,`extra`,`fiber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void d(q5.f_2 statement, Object item) {
                RecipeEntity recipe = (RecipeEntity) item;
                String id = recipe.id;
                if (id == null) {
                    statement.g0(1);
                } else {
                    statement.P(id, 1);
                }
                String title = recipe.title;
                if (title == null) {
                    statement.g0(2);
                } else {
                    statement.P(title, 2);
                }
                // Dates are written through toEpochSeconds and read back through toOffsetDateTime,
                // so the two conversions must stay inverses. A null date takes the g0 path.
                Long createdDate = TypeConvertersKt.toEpochSeconds(recipe.createdDate);
                if (createdDate == null) {
                    statement.g0(3);
                } else {
                    statement.B(createdDate, 3);
                }
                Long updatedDate = TypeConvertersKt.toEpochSeconds(recipe.updatedDate);
                if (updatedDate == null) {
                    statement.g0(4);
                } else {
                    statement.B(updatedDate, 4);
                }
                String media = recipe.media;
                if (media == null) {
                    statement.g0(5);
                } else {
                    statement.P(media, 5);
                }
                String videoId = recipe.videoId;
                if (videoId == null) {
                    statement.g0(6);
                } else {
                    statement.P(videoId, 6);
                }
                String url = recipe.url;
                if (url == null) {
                    statement.g0(7);
                } else {
                    statement.P(url, 7);
                }
                String difficulty = recipe.difficulty;
                if (difficulty == null) {
                    statement.g0(8);
                } else {
                    statement.P(difficulty, 8);
                }
                statement.B(recipe.cookingTime, 9);
                statement.B(recipe.workingTime, 10);
                String searchKeyWords = recipe.searchKeyWords;
                if (searchKeyWords == null) {
                    statement.g0(11);
                } else {
                    statement.P(searchKeyWords, 11);
                }
                String headline = recipe.headline;
                if (headline == null) {
                    statement.g0(12);
                } else {
                    statement.P(headline, 12);
                }
                String mainCategoryId = recipe.mainCategoryId;
                if (mainCategoryId == null) {
                    statement.g0(13);
                } else {
                    statement.P(mainCategoryId, 13);
                }
                NutritionInfoEntity nutritionInfo = recipe.nutritionInfo;
                // Without nutrition info, all eight nutrition slots take the g0 path. With it, kj,
                // protein, carbohydrate, fat and fiber are always written through B. So a stored
                // recipe with nutrition info never has all eight columns empty. getRecipe and
                // readRecipeRow rely on that test to rebuild a null nutritionInfo.
                if (nutritionInfo != null) {
                    if (nutritionInfo.getPerUnit() == null) {
                        statement.g0(14);
                    } else {
                        statement.P(nutritionInfo.getPerUnit(), 14);
                    }
                    statement.B(nutritionInfo.getKj(), 15);
                    if (nutritionInfo.getKcal() == null) {
                        statement.g0(16);
                    } else {
                        statement.P(nutritionInfo.getKcal(), 16);
                    }
                    statement.B(nutritionInfo.getProtein(), 17);
                    statement.B(nutritionInfo.getCarbohydrate(), 18);
                    statement.B(nutritionInfo.getFat(), 19);
                    if (nutritionInfo.getExtra() == null) {
                        statement.g0(20);
                    } else {
                        statement.P(nutritionInfo.getExtra(), 20);
                    }
                    statement.B(nutritionInfo.getFiber(), 21);
                } else {
                    statement.g0(14);
                    statement.g0(15);
                    statement.g0(16);
                    statement.g0(17);
                    statement.g0(18);
                    statement.g0(19);
                    statement.g0(20);
                    statement.g0(21);
                }
            }
        };
        categoryInsertAdapter = new m5.h_2(database, 1) {
            @Override
            public final String b() {
                return "INSERT OR REPLACE INTO `category` (`id`,`parentId`,`title`,`type`,`level`,`hasChildren`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void d(q5.f_2 statement, Object item) {
                CategoryEntity category = (CategoryEntity) item;
                String id = category.id;
                if (id == null) {
                    statement.g0(1);
                } else {
                    statement.P(id, 1);
                }
                String parentId = category.parentId;
                if (parentId == null) {
                    statement.g0(2);
                } else {
                    statement.P(parentId, 2);
                }
                String title = category.title;
                if (title == null) {
                    statement.g0(3);
                } else {
                    statement.P(title, 3);
                }
                // category.type must not be null. Its code is read without a check, so a null type
                // throws a NullPointerException before anything is written.
                CategoryType type = category.type;
                statement.B(type.code, 4);
                statement.B(category.level, 5);
                // hasChildren is stored as 1 or 0 and read back as "not 0".
                statement.B((long) (category.hasChildren ? 1 : 0), 6);
                Long createdDate = TypeConvertersKt.toEpochSeconds(category.createdDate);
                if (createdDate == null) {
                    statement.g0(7);
                } else {
                    statement.B(createdDate, 7);
                }
                Long updatedDate = TypeConvertersKt.toEpochSeconds(category.updatedDate);
                if (updatedDate == null) {
                    statement.g0(8);
                } else {
                    statement.B(updatedDate, 8);
                }
            }
        };
        recipeCategoryCrossAdapter = new RecipeCategoryCrossInsertion(database, 1);
        recipeRelatedVideoAdapter = new RecipeRelatedVideoInsertion(database, 1);
        recipeRecipeCrossAdapter = new RecipeRecipeCrossInsertion(database, 1);
        portionAdapter = new RecipePortionInsertion(database, 1);
        portionIngredientGroupAdapter = new RecipePortionIngredientGroupInsertion(database, 1);
        portionIngredientAdapter = new RecipePortionIngredientInsertion(database, 1);
        portionToolGroupAdapter = new RecipePortionToolGroupInsertion(database, 1);
        portionToolAdapter = new RecipePortionToolInsertion(database, 1);
        portionStepGroupAdapter = new RecipePortionStepGroupInsertion(database, 1);
        portionStepAdapter = new m5.h_2(database, 1) {
            @Override
            public final String b() {
                // nullif sends an id of 0 as NULL. If id is the table's integer primary key,
                // SQLite then assigns a new one, so steps built with id 0 do not replace one
                // another. A non-zero id replaces the row that already has it.
                return "INSERT OR REPLACE INTO `recipe_portion_step` (`id`,`recipeId`,`groupId`,`index`,`text`,`headline`,`image`,`videoId`,`manualTimer`,`timerComment`,`timerMinutes`,`localIngredientIds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void d(q5.f_2 statement, Object item) {
                RecipePortionStepEntity step = (RecipePortionStepEntity) item;
                statement.B(step.id, 1);
                String recipeId = step.recipeId;
                if (recipeId == null) {
                    statement.g0(2);
                } else {
                    statement.P(recipeId, 2);
                }
                statement.B(step.groupId, 3);
                statement.B(step.index, 4);
                String text = step.text;
                if (text == null) {
                    statement.g0(5);
                } else {
                    statement.P(text, 5);
                }
                String headline = step.headline;
                if (headline == null) {
                    statement.g0(6);
                } else {
                    statement.P(headline, 6);
                }
                String image = step.image;
                if (image == null) {
                    statement.g0(7);
                } else {
                    statement.P(image, 7);
                }
                String videoId = step.videoId;
                if (videoId == null) {
                    statement.g0(8);
                } else {
                    statement.P(videoId, 8);
                }
                // manualTimer is stored as 1 or 0. fetchPortionSteps reads any non-zero value as
                // true.
                statement.B((long) (step.manualTimer ? 1 : 0), 9);
                String timerComment = step.timerComment;
                if (timerComment == null) {
                    statement.g0(10);
                } else {
                    statement.P(timerComment, 10);
                }
                statement.B(step.timerMinutes, 11);
                List<String> localIngredientIds = step.localIngredientIds;
                // Gson writes a null list as the text "null", so slot 12 always gets a string
                // through P. fetchPortionSteps parses that text back into null.
                String json = new Gson().toJson(localIngredientIds);
                statement.P(json, 12);
            }
        };
        keywordSoundexAdapter = new KeywordSoundexInsertion(database, 1);
        highlightAdapter = new RecipeHighlightInsertion(database, 1);
        highlightCrossAdapter = new RecipeHighlightCrossInsertion(database, 1);
        moderatedAdapter = new RecipeModeratedInsertion(database, 1);
        moderatedCrossAdapter = new RecipesModeratedCrossInsertion(database, 1);
        completedAdapter = new m5.h_2(database, 1) {
            @Override
            public final String b() {
                // When the id already exists, OR IGNORE keeps the earlier row and its createdDate.
                // Counting recipe_completed in observeStatistics and the rank queries therefore
                // does not grow for a repeat.
                return "INSERT OR IGNORE INTO `recipe_completed` (`id`,`createdDate`) VALUES (?,?)";
            }

            @Override
            public final void d(q5.f_2 statement, Object item) {
                RecipeCompleted completed = (RecipeCompleted) item;
                String id = completed.id;
                if (id == null) {
                    statement.g0(1);
                } else {
                    statement.P(id, 1);
                }
                Long createdDate = TypeConvertersKt.toEpochSeconds(completed.createdDate);
                if (createdDate == null) {
                    statement.g0(2);
                } else {
                    statement.B(createdDate, 2);
                }
            }
        };
        rankAdapter = new RecipeRankInsertion(database, 1);
        categoryRankAdapter = new m5.h_2(database, 1) {
            @Override
            public final String b() {
                // On a conflicting rank, OR IGNORE keeps the first row and its createdDate.
                return "INSERT OR IGNORE INTO `recipe_category_rank` (`rank`,`createdDate`) VALUES (?,?)";
            }

            @Override
            public final void d(q5.f_2 statement, Object item) {
                RecipeCategoryRank categoryRank = (RecipeCategoryRank) item;
                statement.B(categoryRank.rank, 1);
                Long createdDate = TypeConvertersKt.toEpochSeconds(categoryRank.createdDate);
                if (createdDate == null) {
                    statement.g0(2);
                } else {
                    statement.B(createdDate, 2);
                }
            }
        };
        recentSearchAdapter = new m5.h_2(database, 1) {
            @Override
            public final String b() {
                // On a conflicting id, OR REPLACE rewrites saved. Saving the same recipe again
                // moves it to the top of observeRecentSearches, which orders by saved and keeps
                // ten.
                return "INSERT OR REPLACE INTO `recipe_recent_search` (`id`,`saved`) VALUES (?,?)";
            }

            @Override
            public final void d(q5.f_2 statement, Object item) {
                RecipeRecentSearchEntity recentSearch = (RecipeRecentSearchEntity) item;
                String id = recentSearch.id;
                if (id == null) {
                    statement.g0(1);
                } else {
                    statement.P(id, 1);
                }
                Long saved = TypeConvertersKt.toEpochSeconds(recentSearch.saved);
                if (saved == null) {
                    statement.g0(2);
                } else {
                    statement.B(saved, 2);
                }
            }
        };
        progressAdapter = new m5.h_2(database, 1) {
            @Override
            public final String b() {
                // On a conflicting key, OR REPLACE overwrites the stored progress instead of
                // adding a second row.
                return "INSERT OR REPLACE INTO `recipe_progress` (`recipeId`,`timestamp`,`completedSteps`) VALUES (?,?,?)";
            }

            @Override
            public final void d(q5.f_2 statement, Object item) {
                RecipeProgress progress = (RecipeProgress) item;
                String recipeId = progress.recipeId;
                if (recipeId == null) {
                    statement.g0(1);
                } else {
                    statement.P(recipeId, 1);
                }
                Long timestamp = TypeConvertersKt.toEpochSeconds(progress.timestamp);
                if (timestamp == null) {
                    statement.g0(2);
                } else {
                    statement.B(timestamp, 2);
                }
                String completedSteps = progress.completedSteps;
                if (completedSteps == null) {
                    statement.g0(3);
                } else {
                    statement.P(completedSteps, 3);
                }
            }
        };
        new HighlightDeleteQuery(database);
        recentSearchTrimQuery = new RecentSearchTrimQuery(database);
        progressDeleteQuery = new RecipeProgressDeleteQuery(database);
    }

    @Override
    public final sk.n0_2 observeRecipesModerated(long id) {
        m5.v_2 query = m5.v_2.g("SELECT * FROM recipes_moderated WHERE id = ?", 1);
        query.B(id, 1);
        // The array names tables beyond the single one in the SQL. Keep it in step with the tables
        // the result is built from when joins change.
        String[] tables = {"category", "favorite", "recipe_highlight_cross", "recipe", "recipe_highlight",
                "recipes_moderated_cross", "recipes_moderated"};
        ModeratedByIdCallable callable = new ModeratedByIdCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    @Override
    public final Object insertRecipeProgress(RecipeProgress progress, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                m5.t_2 db = dao.database;
                // o() is reached only when e() returns without throwing. k() runs in the finally
                // either way.
                db.c();
                try {
                    dao.progressAdapter.e(progress);
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
        };
        return fl.f_2.c(this.database, callable, continuation);
    }

    @Override
    public final Object insertTool(RecipePortionToolEntity tool, UpdateRecipesCoroutine continuation) {
        InsertToolCallable callable = new InsertToolCallable(this, tool);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final sk.n0_2 observeRecentSearches() {
        // Only the 13 base recipe columns are selected, with no nutrition columns. The result is
        // the ten most recently saved.
        m5.v_2 query = m5.v_2.g("SELECT `r`.`id`, `r`.`title`, `r`.`createdDate`, `r`.`updatedDate`, `r`.`media`, `r`.`videoId`, `r`.`url`, `r`.`difficulty`, `r`.`cookingTime`, `r`.`workingTime`, `r`.`searchKeyWords`, `r`.`headline`, `r`.`mainCategoryId` FROM recipe r JOIN recipe_recent_search rr ON r.id = rr.id ORDER BY rr.saved DESC LIMIT 10 ",
                0);
        String[] tables = {"recipe", "recipe_recent_search"};
        RecentSearchesCallable callable = new RecentSearchesCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    @Override
    public final Object getIngredientsForPortion(String recipeId, long portionId, GetRecipeIngredientsContinuation continuation) {
        // DISTINCT in the subquery lists an ingredient once even if several groups of the portion
        // use it. The bare portionId resolves to recipe_portion_ingredient_group, since
        // recipe_portion_ingredient's selected columns include no portionId.
        m5.v_2 query = m5.v_2.g("\n        SELECT ingredient.* FROM ingredient\n        JOIN (\n            SELECT DISTINCT recipe_portion_ingredient.ingredientId FROM recipe_portion_ingredient_group\n            JOIN recipe_portion_ingredient\n            ON recipe_portion_ingredient_group.id = recipe_portion_ingredient.groupId\n            WHERE recipe_portion_ingredient_group.recipeId = ? AND portionId = ?\n        ) AS portionIngredients\n        ON ingredient.id = portionIngredients.ingredientId\n    ",
                2);
        query.P(recipeId, 1);
        query.B(portionId, 2);
        CancellationSignal signal = new CancellationSignal();
        PortionIngredientsCallable callable = new PortionIngredientsCallable(this, query);
        return fl.f_2.b(database, signal, callable, continuation);
    }

    @Override
    public final Object insertRank(RecipeRank rank, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                m5.t_2 db = dao.database;
                db.c();
                try {
                    dao.rankAdapter.e(rank);
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
        };
        return fl.f_2.c(this.database, callable, continuation);
    }

    @Override
    public final Object deleteRecipeProgress(String recipeId, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                m5.y_2 deleteQuery = dao.progressDeleteQuery;
                m5.t_2 db = dao.database;
                // The statement is bound before the transaction calls are made.
                q5.f_2 statement = deleteQuery.a();
                if (recipeId == null) {
                    statement.g0(1);
                } else {
                    statement.P(recipeId, 1);
                }
                Unit result;
                try {
                    db.c();
                    try {
                        statement.t();
                        db.o();
                        result = Unit.INSTANCE;
                    } finally {
                        db.k();
                    }
                } finally {
                    // The statement goes back to c() in the outer finally. That runs on success
                    // and also when execution or the transaction calls throw.
                    deleteQuery.c(statement);
                }
                return result;
            }
        };
        return fl.f_2.c(this.database, callable, continuation);
    }

    @Override
    public final Object getRecipe(String recipeId, Continuation<? super RecipeFullEntity> continuation) {
        m5.v_2 query = m5.v_2.g("SELECT * from recipe WHERE id = ?", 1);
        if (recipeId == null) {
            query.g0(1);
        } else {
            query.P(recipeId, 1);
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                m5.t_2 db = dao.database;
                Cursor cursor = o5.b_2.b(db, query, true);
                try {
                    int idIndex = o5.a_2.b(cursor, "id");
                    int titleIndex = o5.a_2.b(cursor, "title");
                    int createdDateIndex = o5.a_2.b(cursor, "createdDate");
                    int updatedDateIndex = o5.a_2.b(cursor, "updatedDate");
                    int mediaIndex = o5.a_2.b(cursor, "media");
                    int videoIdIndex = o5.a_2.b(cursor, "videoId");
                    int urlIndex = o5.a_2.b(cursor, "url");
                    int difficultyIndex = o5.a_2.b(cursor, "difficulty");
                    int cookingTimeIndex = o5.a_2.b(cursor, "cookingTime");
                    int workingTimeIndex = o5.a_2.b(cursor, "workingTime");
                    int searchKeyWordsIndex = o5.a_2.b(cursor, "searchKeyWords");
                    int headlineIndex = o5.a_2.b(cursor, "headline");
                    int mainCategoryIdIndex = o5.a_2.b(cursor, "mainCategoryId");
                    int perUnitIndex = o5.a_2.b(cursor, "perUnit");
                    int kjIndex = o5.a_2.b(cursor, "kj");
                    int kcalIndex = o5.a_2.b(cursor, "kcal");
                    int proteinIndex = o5.a_2.b(cursor, "protein");
                    int carbohydrateIndex = o5.a_2.b(cursor, "carbohydrate");
                    int fatIndex = o5.a_2.b(cursor, "fat");
                    int extraIndex = o5.a_2.b(cursor, "extra");
                    int fiberIndex = o5.a_2.b(cursor, "fiber");
                    m0.a_2<String, FavoriteEntity> favorites = new m0.a_2<>();
                    m0.a_2<String, ArrayList<CategoryEntity>> categories = new m0.a_2<>();
                    m0.a_2<String, CategoryEntity> mainCategories = new m0.a_2<>();
                    m0.a_2<String, VideoEntity> videos = new m0.a_2<>();
                    m0.a_2<String, ArrayList<VideoEntity>> relatedVideos = new m0.a_2<>();
                    m0.a_2<String, ArrayList<RecipeCategoryEntity>> suggestedRecipes = new m0.a_2<>();
                    m0.a_2<String, ArrayList<RecipePortionFullEntity>> portions = new m0.a_2<>();
                    // The first pass only collects keys. Favorite, main category and video keys
                    // get a null placeholder, and each recipe id gets an empty list for every list
                    // relation. The fetch methods below fill these in before any row is turned
                    // into an entity.
                    while (cursor.moveToNext()) {
                        // Favorites are keyed by the recipe id itself, and fetchFavorites looks
                        // them up against favorite.id.
                        String favoriteKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        if (favoriteKey != null) {
                            favorites.put(favoriteKey, null);
                        }
                        String categoriesKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        if (categoriesKey != null && !categories.containsKey(categoriesKey)) {
                            categories.put(categoriesKey, new ArrayList<>());
                        }
                        // The main category is keyed by mainCategoryId. A NULL id adds no key and
                        // leaves mainCategory null.
                        String mainCategoryKey = cursor.isNull(mainCategoryIdIndex) ? null : cursor.getString(mainCategoryIdIndex);
                        if (mainCategoryKey != null) {
                            mainCategories.put(mainCategoryKey, null);
                        }
                        String videoKey = cursor.isNull(videoIdIndex) ? null : cursor.getString(videoIdIndex);
                        if (videoKey != null) {
                            videos.put(videoKey, null);
                        }
                        String relatedVideosKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        if (relatedVideosKey != null && !relatedVideos.containsKey(relatedVideosKey)) {
                            relatedVideos.put(relatedVideosKey, new ArrayList<>());
                        }
                        String suggestedKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        if (suggestedKey != null && !suggestedRecipes.containsKey(suggestedKey)) {
                            suggestedRecipes.put(suggestedKey, new ArrayList<>());
                        }
                        String portionsKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        if (portionsKey != null && !portions.containsKey(portionsKey)) {
                            portions.put(portionsKey, new ArrayList<>());
                        }
                    }
                    // This rewinds to before the first row. The read below uses moveToFirst, so
                    // the result starts at row 0 either way.
                    cursor.moveToPosition(-1);
                    // fetchPortions starts a chain: portions, then their ingredient, tool and step
                    // groups, then the ingredients, tools and steps, then ingredient and video
                    // entities. Each level runs one batched query per up to 999 keys.
                    dao.fetchFavorites(favorites);
                    dao.fetchRecipeCategories(categories);
                    dao.fetchCategories(mainCategories);
                    dao.fetchVideos(videos);
                    dao.fetchRelatedVideos(relatedVideos);
                    dao.fetchSuggestedRecipes(suggestedRecipes);
                    dao.fetchPortions(portions);
                    // Only the first row becomes the result. An empty cursor gives null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        Long createdMillis = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(updatedDateIndex) ? null : Long.valueOf(cursor.getLong(updatedDateIndex)));
                        String media = cursor.isNull(mediaIndex) ? null : cursor.getString(mediaIndex);
                        String videoId = cursor.isNull(videoIdIndex) ? null : cursor.getString(videoIdIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String difficulty = cursor.isNull(difficultyIndex) ? null : cursor.getString(difficultyIndex);
                        int cookingTime = cursor.getInt(cookingTimeIndex);
                        int workingTime = cursor.getInt(workingTimeIndex);
                        String searchKeyWords = cursor.isNull(searchKeyWordsIndex) ? null : cursor.getString(searchKeyWordsIndex);
                        String headline = cursor.isNull(headlineIndex) ? null : cursor.getString(headlineIndex);
                        String mainCategoryId = cursor.isNull(mainCategoryIdIndex) ? null : cursor.getString(mainCategoryIdIndex);
                        NutritionInfoEntity nutritionInfo;
                        // nutritionInfo is null only when all eight columns are NULL, which
                        // matches how the insert adapter writes a recipe without it. If any column
                        // has a value, the int fields are read with getInt and no null check.
                        if (cursor.isNull(perUnitIndex) && cursor.isNull(kjIndex) && cursor.isNull(kcalIndex)
                                && cursor.isNull(proteinIndex) && cursor.isNull(carbohydrateIndex) && cursor.isNull(fatIndex)
                                && cursor.isNull(extraIndex) && cursor.isNull(fiberIndex)) {
                            nutritionInfo = null;
                        } else {
                            String perUnit = cursor.isNull(perUnitIndex) ? null : cursor.getString(perUnitIndex);
                            int kj = cursor.getInt(kjIndex);
                            String kcal = cursor.isNull(kcalIndex) ? null : cursor.getString(kcalIndex);
                            int protein = cursor.getInt(proteinIndex);
                            int carbohydrate = cursor.getInt(carbohydrateIndex);
                            int fat = cursor.getInt(fatIndex);
                            String extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                            int fiber = cursor.getInt(fiberIndex);
                            nutritionInfo = new NutritionInfoEntity(perUnit, kj, kcal, protein, carbohydrate, fat, extra, fiber);
                        }
                        RecipeEntity recipe = new RecipeEntity(id, title, createdDate, updatedDate, media, videoId, url, difficulty, cookingTime, workingTime, searchKeyWords, headline, nutritionInfo, mainCategoryId);
                        String favoriteKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        FavoriteEntity favorite = favoriteKey != null ? favorites.get(favoriteKey) : null;
                        String categoriesKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        // Every list relation gets a list: the one seeded in the first pass, or a
                        // new empty list when the id is NULL. The constructor does not receive
                        // null for these.
                        ArrayList categoryList = categoriesKey != null ? categories.get(categoriesKey) : new ArrayList<>();
                        String mainCategoryKey = cursor.isNull(mainCategoryIdIndex) ? null : cursor.getString(mainCategoryIdIndex);
                        CategoryEntity mainCategory = mainCategoryKey != null ? mainCategories.get(mainCategoryKey) : null;
                        String videoKey = cursor.isNull(videoIdIndex) ? null : cursor.getString(videoIdIndex);
                        VideoEntity video = videoKey != null ? videos.get(videoKey) : null;
                        String relatedVideosKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        ArrayList relatedVideoList = relatedVideosKey != null ? relatedVideos.get(relatedVideosKey) : new ArrayList<>();
                        String suggestedKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        ArrayList suggestedList = suggestedKey != null ? suggestedRecipes.get(suggestedKey) : new ArrayList<>();
                        String portionsKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        ArrayList portionList = portionsKey != null ? portions.get(portionsKey) : new ArrayList<>();
                        return new RecipeFullEntity(recipe, favorite, categoryList, mainCategory, video, relatedVideoList, suggestedList, portionList);
                    }
                    return null;
                } finally {
                    cursor.close();
                    query.l();
                }
            }
        };
        return fl.f_2.b(this.database, signal, callable, continuation);
    }

    @Override
    public final sk.n0_2 observeLatestRecipesByCategory(String categoryId) {
        // Slot 2 binds the LIMIT to 5, so this returns at most the five newest recipes of the
        // category by createdDate.
        m5.v_2 query = m5.v_2.g("SELECT r.* FROM recipe r JOIN recipe_category_cross rcc ON r.id = rcc.recipeId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? ORDER BY r.createdDate DESC LIMIT ? ",
                2);
        if (categoryId == null) {
            query.g0(1);
        } else {
            query.P(categoryId, 1);
        }
        query.B(5, 2);
        String[] tables = {"category", "favorite", "recipe", "recipe_category_cross"};
        LatestCategoryRecipesCallable callable = new LatestCategoryRecipesCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    @Override
    public final Object getCategoriesByIds(List ids, UpdateCategoriesCoroutine continuation) {
        StringBuilder builder = a3.r_2.d("SELECT * FROM category WHERE id in (");
        int size = ids.size();
        dg.y_2.b(size, builder);
        // There is one placeholder per id, and slot i takes the (i-1)th list element. A duplicate
        // id does not return its row twice, since IN only tests membership.
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), size);
        int index = 1;
        for (String id : (List<String>) ids) {
            if (id == null) {
                query.g0(index);
            } else {
                query.P(id, index);
            }
            index++;
        }
        CancellationSignal signal = new CancellationSignal();
        CategoriesByIdsCallable callable = new CategoriesByIdsCallable(this, query);
        return fl.f_2.b(database, signal, callable, continuation);
    }

    @Override
    public final Object getToolsForRecipe(String recipeId, Continuation<? super List<ToolEntity>> continuation) {
        // DISTINCT returns a tool once even if several portions or groups of the recipe use it.
        // The bare recipeId and toolId belong to recipe_portion_tool.
        m5.v_2 query = m5.v_2.g("\n        SELECT DISTINCT tool.* FROM recipe_portion_tool\n        JOIN tool\n        ON toolId = tool.id\n        WHERE recipeId = ?\n    ",
                1);
        if (recipeId == null) {
            query.g0(1);
        } else {
            query.P(recipeId, 1);
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                m5.t_2 db = RecipeDao2.this.database;
                Cursor cursor = o5.b_2.b(db, query, false);
                ArrayList list;
                try {
                    int idIndex = o5.a_2.b(cursor, "id");
                    int titleIndex = o5.a_2.b(cursor, "title");
                    int descriptionIndex = o5.a_2.b(cursor, "description");
                    int imageIndex = o5.a_2.b(cursor, "image");
                    int createdDateIndex = o5.a_2.b(cursor, "createdDate");
                    int updatedDateIndex = o5.a_2.b(cursor, "updatedDate");
                    int sortOrderIndex = o5.a_2.b(cursor, "sortOrder");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        Long createdMillis = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
                        Long updatedMillis = cursor.isNull(updatedDateIndex) ? null : Long.valueOf(cursor.getLong(updatedDateIndex));
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(updatedMillis);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        list.add(new ToolEntity(id, title, description, image, createdDate, updatedDate, sortOrder));
                    }
                } finally {
                    cursor.close();
                    query.l();
                }
                return list;
            }
        };
        return fl.f_2.b(this.database, signal, callable, continuation);
    }

    @Override
    public final Object getSubCategories(String parentId, int type, Continuation<? super List<CategoryEntity>> continuation) {
        // Root categories have a NULL parentId, which "= ?" never matches in SQL.
        // getRootCategories uses IS NULL to find them.
        m5.v_2 query = m5.v_2.g("SELECT * FROM category WHERE parentId = ? and type = ?", 2);
        if (parentId == null) {
            query.g0(1);
        } else {
            query.P(parentId, 1);
        }
        query.B(type, 2);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                m5.t_2 db = RecipeDao2.this.database;
                Cursor cursor = o5.b_2.b(db, query, false);
                ArrayList list;
                try {
                    int idIndex = o5.a_2.b(cursor, "id");
                    int parentIdIndex = o5.a_2.b(cursor, "parentId");
                    int titleIndex = o5.a_2.b(cursor, "title");
                    int typeIndex = o5.a_2.b(cursor, "type");
                    int levelIndex = o5.a_2.b(cursor, "level");
                    int hasChildrenIndex = o5.a_2.b(cursor, "hasChildren");
                    int createdDateIndex = o5.a_2.b(cursor, "createdDate");
                    int updatedDateIndex = o5.a_2.b(cursor, "updatedDate");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String categoryParentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        int typeCode = cursor.getInt(typeIndex);
                        CategoryType categoryType = TypeConvertersKt.fromCode(typeCode);
                        int level = cursor.getInt(levelIndex);
                        // Any non-zero stored value reads as true.
                        boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex)));
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(updatedDateIndex) ? null : Long.valueOf(cursor.getLong(updatedDateIndex)));
                        list.add(new CategoryEntity(id, categoryParentId, title, categoryType, level, hasChildren, createdDate, updatedDate));
                    }
                } finally {
                    cursor.close();
                    query.l();
                }
                return list;
            }
        };
        return fl.f_2.b(this.database, signal, callable, continuation);
    }

    @Override
    public final Object insertIngredientGroup(RecipePortionIngredientGroupEntity group, UpdateRecipesCoroutine continuation) {
        InsertIngredientGroupCallable callable = new InsertIngredientGroupCallable(this, group);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object clearKeywordSoundexEntity(UpdateRecipesCoroutine continuation) {
        ClearKeywordSoundexCallable callable = new ClearKeywordSoundexCallable(this);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object insertPortion(RecipePortionEntity portion, UpdateRecipesCoroutine continuation) {
        InsertPortionCallable callable = new InsertPortionCallable(this, portion);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object insertRecipeCategoryCrossRef(RecipeCategoryCrossRef crossRef, UpdateRecipesCoroutine continuation) {
        InsertRecipeCategoryCrossCallable callable = new InsertRecipeCategoryCrossCallable(this, crossRef);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object insertRecentSearch(RecipeRecentSearchEntity recentSearch, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                m5.t_2 db = dao.database;
                db.c();
                try {
                    dao.recentSearchAdapter.e(recentSearch);
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
        };
        return fl.f_2.c(this.database, callable, continuation);
    }

    @Override
    public final sk.n0_2 observeRankCount() {
        // The UNION adds a constant row with rank 0, so the query yields a row even when
        // recipe_rank is empty. ORDER BY rank DESC LIMIT 1 keeps the highest rank. With ranks 2
        // and 5 and seven completed recipes, the candidates are (2,7), (5,7) and (0,7), and the
        // result is (5,7). ifnull turns a NULL rank into 0, and UNION merges that row with the
        // constant one.
        m5.v_2 query = m5.v_2.g("\n        SELECT rank, count \n        FROM (\n            SELECT \n                ifnull(rank, 0) AS rank, \n                (SELECT count(*) FROM recipe_completed) AS count \n            FROM recipe_rank \n\n            UNION \n\n            SELECT \n                0 AS rank, \n                (SELECT count(*) FROM recipe_completed) AS count\n        ) \n        ORDER BY rank DESC LIMIT 1\n    ",
                0);
        String[] tables = {"recipe_completed", "recipe_rank"};
        RankCountFlowCallable callable = new RankCountFlowCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    @Override
    public final Object processItems(ArrayList items, RecipeHighlightsContinuation continuation) {
        ProcessItemsCallable callable = new ProcessItemsCallable(this, items);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object insertIngredient(RecipePortionIngredientEntity ingredient, UpdateRecipesCoroutine continuation) {
        InsertIngredientCallable callable = new InsertIngredientCallable(this, ingredient);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object getCategory(String categoryId, int type, Continuation<? super CategoryEntity> continuation) {
        // Both id and type must match. An id stored under another type gives null, and only the
        // first row is read.
        m5.v_2 query = m5.v_2.g("SELECT * FROM category WHERE id = ? and type = ?", 2);
        if (categoryId == null) {
            query.g0(1);
        } else {
            query.P(categoryId, 1);
        }
        query.B(type, 2);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                m5.t_2 db = RecipeDao2.this.database;
                Cursor cursor = o5.b_2.b(db, query, false);
                CategoryEntity result = null;
                try {
                    int idIndex = o5.a_2.b(cursor, "id");
                    int parentIdIndex = o5.a_2.b(cursor, "parentId");
                    int titleIndex = o5.a_2.b(cursor, "title");
                    int typeIndex = o5.a_2.b(cursor, "type");
                    int levelIndex = o5.a_2.b(cursor, "level");
                    int hasChildrenIndex = o5.a_2.b(cursor, "hasChildren");
                    int createdDateIndex = o5.a_2.b(cursor, "createdDate");
                    int updatedDateIndex = o5.a_2.b(cursor, "updatedDate");
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        int typeCode = cursor.getInt(typeIndex);
                        CategoryType categoryType = TypeConvertersKt.fromCode(typeCode);
                        int level = cursor.getInt(levelIndex);
                        boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex)));
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(updatedDateIndex) ? null : Long.valueOf(cursor.getLong(updatedDateIndex)));
                        result = new CategoryEntity(id, parentId, title, categoryType, level, hasChildren, createdDate, updatedDate);
                    }
                } finally {
                    cursor.close();
                    query.l();
                }
                return result;
            }
        };
        return fl.f_2.b(this.database, signal, callable, continuation);
    }

    @Override
    public final Object getRecipeProgress(String recipeId, RestoreProgressContinuation continuation) {
        m5.v_2 query = m5.v_2.g("\n        SELECT * FROM \"recipe_progress\"\n        WHERE recipeId = ?\n    ", 1);
        if (recipeId == null) {
            query.g0(1);
        } else {
            query.P(recipeId, 1);
        }
        CancellationSignal signal = new CancellationSignal();
        RecipeProgressCallable callable = new RecipeProgressCallable(this, query);
        return fl.f_2.b(database, signal, callable, continuation);
    }

    @Override
    public final Object insertHighlight(RecipeHighlightEntity highlight, RecipeHighlightsContinuation continuation) {
        InsertHighlightCallable callable = new InsertHighlightCallable(this, highlight);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final sk.n0_2 observeStatistics() {
        // Each count is a scalar subquery, so the statement returns exactly one row, with 0 for an
        // empty table.
        m5.v_2 query = m5.v_2.g("\n        SELECT \n            (SELECT COUNT(*) FROM recipe_completed) as recipes, \n            (SELECT COUNT(*) FROM recipe_category_rank) as trophies, \n            (SELECT COUNT(*) FROM video_completed)  as videos,\n            (SELECT COUNT(*) FROM favorite) as favorites\n        ",
                0);
        // The four names match the four tables counted in the query.
        String[] tables = {"recipe_completed", "recipe_category_rank", "video_completed", "favorite"};
        StatisticsCallable callable = new StatisticsCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    public final void fetchRecipeCategories(m0.a_2<String, ArrayList<CategoryEntity>> map) {
        Set<String> keySet = map.keySet();
        // An empty map has nothing to look up. Returning here also avoids an IN list with no
        // values.
        if (keySet.isEmpty()) {
            return;
        }
        // 999 is SQLite's long-standing default limit on bound parameters in one statement. Larger
        // maps go to b0.q_2.C with a callback that re-enters this method, so each IN list stays
        // within that limit. true is passed for maps of lists and false for maps of single
        // entities, throughout this class.
        if (map.size() > 999) {
            b0.q_2.C(map, true, batch -> {
                fetchRecipeCategories(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `category`.`id` AS `id`,`category`.`parentId` AS `parentId`,`category`.`title` AS `title`,`category`.`type` AS `type`,`category`.`level` AS `level`,`category`.`hasChildren` AS `hasChildren`,`category`.`createdDate` AS `createdDate`,`category`.`updatedDate` AS `updatedDate`,_junction.`recipeId` FROM `recipe_category_cross` AS _junction INNER JOIN `category` ON (_junction.`categoryId` = `category`.`id`) WHERE _junction.`recipeId` IN (");
        int inputSize = keySet.size();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            while (cursor.moveToNext()) {
                // Column 8 is _junction.recipeId, and columns 0–7 are the category. A recipe
                // linked to several categories gets one entry for each link.
                String key = cursor.isNull(8) ? null : cursor.getString(8);
                if (key != null) {
                    ArrayList<CategoryEntity> list = map.get(key);
                    if (list != null) {
                        String id = cursor.isNull(0) ? null : cursor.getString(0);
                        String parentId = cursor.isNull(1) ? null : cursor.getString(1);
                        String title = cursor.isNull(2) ? null : cursor.getString(2);
                        int typeCode = cursor.getInt(3);
                        CategoryType type = TypeConvertersKt.fromCode(typeCode);
                        int level = cursor.getInt(4);
                        boolean hasChildren = cursor.getInt(5) != 0;
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6)));
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7)));
                        list.add(new CategoryEntity(id, parentId, title, type, level, hasChildren, createdDate, updatedDate));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    public final void fetchCategories(m0.a_2<String, CategoryEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // This uses the same 999-parameter cap as fetchRecipeCategories.
        if (map.size() > 999) {
            b0.q_2.C(map, false, batch -> {
                fetchCategories(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`parentId`,`title`,`type`,`level`,`hasChildren`,`createdDate`,`updatedDate` FROM `category` WHERE `id` IN (");
        int inputSize = keySet.size();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            // A key index of -1 returns at once and leaves every value null.
            int keyIndex = o5.a_2.a(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                // Only keys the caller seeded get a value. An id with no category row keeps its
                // null placeholder.
                if (key != null && map.containsKey(key)) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    String parentId = cursor.isNull(1) ? null : cursor.getString(1);
                    String title = cursor.isNull(2) ? null : cursor.getString(2);
                    int typeCode = cursor.getInt(3);
                    CategoryType type = TypeConvertersKt.fromCode(typeCode);
                    int level = cursor.getInt(4);
                    boolean hasChildren = cursor.getInt(5) != 0;
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6)));
                    OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7)));
                    map.put(key, new CategoryEntity(id, parentId, title, type, level, hasChildren, createdDate, updatedDate));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertToolGroup(RecipePortionToolGroupEntity toolGroup, UpdateRecipesCoroutine continuation) {
        InsertToolGroupCallable callable = new InsertToolGroupCallable(this, toolGroup);
        return fl.f_2.c(database, callable, continuation);
    }

    public final void fetchFavorites(m0.a_2<String, FavoriteEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            b0.q_2.C(map, false, batch -> {
                fetchFavorites(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`createdDate` FROM `favorite` WHERE `id` IN (");
        int inputSize = keySet.size();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            int keyIndex = o5.a_2.a(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                if (key != null && map.containsKey(key)) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    Long createdMillis = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
                    // Keys are recipe ids. A recipe with no favorite row keeps a null value, which
                    // getRecipe passes on as a null favorite.
                    map.put(key, new FavoriteEntity(id, createdDate));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertRecipe(RecipeEntity recipe, UpdateRecipesCoroutine continuation) {
        InsertRecipeCallable callable = new InsertRecipeCallable(this, recipe);
        return fl.f_2.c(database, callable, continuation);
    }

    public final void fetchIngredients(m0.a_2<String, IngredientEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            b0.q_2.C(map, false, batch -> {
                fetchIngredients(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`title`,`description`,`image`,`shelfLifeText`,`shelfLife`,`createdDate`,`updatedDate`,`sortOrder` FROM `ingredient` WHERE `id` IN (");
        int inputSize = keySet.size();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            int keyIndex = o5.a_2.a(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                if (key != null && map.containsKey(key)) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    String description = cursor.isNull(2) ? null : cursor.getString(2);
                    String image = cursor.isNull(3) ? null : cursor.getString(3);
                    String shelfLifeText = cursor.isNull(4) ? null : cursor.getString(4);
                    String shelfLifeValue = cursor.isNull(5) ? null : cursor.getString(5);
                    // shelfLife is stored as text and turned into a list through toStringList. A
                    // NULL column passes null to it.
                    List shelfLife = TypeConvertersKt.toStringList(shelfLifeValue);
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6)));
                    OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7)));
                    int sortOrder = cursor.getInt(8);
                    map.put(key, new IngredientEntity(id, title, description, image, shelfLifeText, shelfLife, createdDate, updatedDate, sortOrder));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertModeratedCrossRef(RecipesModeratedCrossRef crossRef, RecipeHighlightsContinuation continuation) {
        InsertModeratedCrossCallable callable = new InsertModeratedCrossCallable(this, crossRef);
        return fl.f_2.c(database, callable, continuation);
    }

    public final void fetchSuggestedRecipes(m0.a_2<String, ArrayList<RecipeCategoryEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            b0.q_2.C(map, true, batch -> {
                fetchSuggestedRecipes(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `recipe`.`id` AS `id`,`recipe`.`title` AS `title`,`recipe`.`createdDate` AS `createdDate`,`recipe`.`updatedDate` AS `updatedDate`,`recipe`.`media` AS `media`,`recipe`.`videoId` AS `videoId`,`recipe`.`url` AS `url`,`recipe`.`difficulty` AS `difficulty`,`recipe`.`cookingTime` AS `cookingTime`,`recipe`.`workingTime` AS `workingTime`,`recipe`.`searchKeyWords` AS `searchKeyWords`,`recipe`.`headline` AS `headline`,`recipe`.`mainCategoryId` AS `mainCategoryId`,`recipe`.`perUnit` AS `perUnit`,`recipe`.`kj` AS `kj`,`recipe`.`kcal` AS `kcal`,`recipe`.`protein` AS `protein`,`recipe`.`carbohydrate` AS `carbohydrate`,`recipe`.`fat` AS `fat`,`recipe`.`extra` AS `extra`,`recipe`.`fiber` AS `fiber`,_junction.`recipeId` FROM `recipe_recipe_cross` AS _junction INNER JOIN `recipe` ON (_junction.`suggestedRecipeId` = `recipe`.`id`) WHERE _junction.`recipeId` IN (");
        int inputSize = keySet.size();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            m0.a_2<String, CategoryEntity> categories = new m0.a_2<>();
            m0.a_2<String, FavoriteEntity> favorites = new m0.a_2<>();
            while (cursor.moveToNext()) {
                // Column 12 is the suggested recipe's mainCategoryId. Column 0 is its id, which is
                // also its favorite key.
                String categoryKey = cursor.isNull(12) ? null : cursor.getString(12);
                if (categoryKey != null) {
                    categories.put(categoryKey, null);
                }
                String favoriteKey = cursor.isNull(0) ? null : cursor.getString(0);
                if (favoriteKey != null) {
                    favorites.put(favoriteKey, null);
                }
            }
            // The cursor is rewound so the second pass starts again at row 0. Categories and
            // favorites are fetched before that pass so each row can be resolved from the two
            // maps.
            cursor.moveToPosition(-1);
            fetchCategories(categories);
            fetchFavorites(favorites);
            while (cursor.moveToNext()) {
                // Column 21 is _junction.recipeId, the recipe the suggestions belong to. Columns
                // 0–20 describe the suggested recipe itself.
                String key = cursor.isNull(21) ? null : cursor.getString(21);
                if (key != null) {
                    ArrayList<RecipeCategoryEntity> list = map.get(key);
                    if (list != null) {
                        RecipeEntity recipe = readRecipeRow(cursor);
                        String categoryKey = cursor.isNull(12) ? null : cursor.getString(12);
                        CategoryEntity category = categoryKey != null ? categories.get(categoryKey) : null;
                        String favoriteKey = cursor.isNull(0) ? null : cursor.getString(0);
                        FavoriteEntity favorite = favoriteKey != null ? favorites.get(favoriteKey) : null;
                        list.add(new RecipeCategoryEntity(recipe, category, favorite));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertCategoryRank(RecipeCategoryRank categoryRank, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                m5.t_2 db = dao.database;
                db.c();
                try {
                    dao.categoryRankAdapter.e(categoryRank);
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
        };
        return fl.f_2.c(this.database, callable, continuation);
    }

    public final void fetchIngredientRelatedRecipes(m0.a_2<String, ArrayList<RecipeCategoryEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            b0.q_2.C(map, true, batch -> {
                fetchIngredientRelatedRecipes(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `recipe`.`id` AS `id`,`recipe`.`title` AS `title`,`recipe`.`createdDate` AS `createdDate`,`recipe`.`updatedDate` AS `updatedDate`,`recipe`.`media` AS `media`,`recipe`.`videoId` AS `videoId`,`recipe`.`url` AS `url`,`recipe`.`difficulty` AS `difficulty`,`recipe`.`cookingTime` AS `cookingTime`,`recipe`.`workingTime` AS `workingTime`,`recipe`.`searchKeyWords` AS `searchKeyWords`,`recipe`.`headline` AS `headline`,`recipe`.`mainCategoryId` AS `mainCategoryId`,`recipe`.`perUnit` AS `perUnit`,`recipe`.`kj` AS `kj`,`recipe`.`kcal` AS `kcal`,`recipe`.`protein` AS `protein`,`recipe`.`carbohydrate` AS `carbohydrate`,`recipe`.`fat` AS `fat`,`recipe`.`extra` AS `extra`,`recipe`.`fiber` AS `fiber`,_junction.`ingredientId` FROM `ingredient_related_recipe` AS _junction INNER JOIN `recipe` ON (_junction.`recipeId` = `recipe`.`id`) WHERE _junction.`ingredientId` IN (");
        int inputSize = keySet.size();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            m0.a_2<String, CategoryEntity> categories = new m0.a_2<>();
            m0.a_2<String, FavoriteEntity> favorites = new m0.a_2<>();
            while (cursor.moveToNext()) {
                // Column 12 is the related recipe's mainCategoryId and column 0 its id, which are
                // used as category and favorite keys.
                String categoryKey = cursor.isNull(12) ? null : cursor.getString(12);
                if (categoryKey != null) {
                    categories.put(categoryKey, null);
                }
                String favoriteKey = cursor.isNull(0) ? null : cursor.getString(0);
                if (favoriteKey != null) {
                    favorites.put(favoriteKey, null);
                }
            }
            cursor.moveToPosition(-1);
            fetchCategories(categories);
            fetchFavorites(favorites);
            while (cursor.moveToNext()) {
                // Column 21 is _junction.ingredientId, so results are grouped by ingredient, not
                // by recipe.
                String key = cursor.isNull(21) ? null : cursor.getString(21);
                if (key != null) {
                    ArrayList<RecipeCategoryEntity> list = map.get(key);
                    if (list != null) {
                        RecipeEntity recipe = readRecipeRow(cursor);
                        String categoryKey = cursor.isNull(12) ? null : cursor.getString(12);
                        CategoryEntity category = categoryKey != null ? categories.get(categoryKey) : null;
                        String favoriteKey = cursor.isNull(0) ? null : cursor.getString(0);
                        FavoriteEntity favorite = favoriteKey != null ? favorites.get(favoriteKey) : null;
                        list.add(new RecipeCategoryEntity(recipe, category, favorite));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object getCategoryRanks(Continuation<? super List<RecipeCategoryRank>> continuation) {
        m5.v_2 query = m5.v_2.g("SELECT `recipe_category_rank`.`rank` AS `rank`, `recipe_category_rank`.`createdDate` AS `createdDate` FROM recipe_category_rank",
                0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                m5.t_2 db = RecipeDao2.this.database;
                Cursor cursor = o5.b_2.b(db, query, false);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Positions 0 and 1 follow the aliased select list: rank, then
                        // createdDate.
                        int rank = cursor.getInt(0);
                        Long createdMillis = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
                        list.add(new RecipeCategoryRank(rank, createdDate));
                    }
                } finally {
                    cursor.close();
                    query.l();
                }
                return list;
            }
        };
        return fl.f_2.b(this.database, signal, callable, continuation);
    }

    public final void fetchHighlightRecipes(m0.k_2<ArrayList<RecipeCategoryEntity>> map) {
        if (map.g()) {
            return;
        }
        // This is the same 999 cap, applied through b0.q_2.D for maps keyed by long ids.
        if (map.j() > 999) {
            b0.q_2.D(map, true, batch -> {
                fetchHighlightRecipes(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `recipe`.`id` AS `id`,`recipe`.`title` AS `title`,`recipe`.`createdDate` AS `createdDate`,`recipe`.`updatedDate` AS `updatedDate`,`recipe`.`media` AS `media`,`recipe`.`videoId` AS `videoId`,`recipe`.`url` AS `url`,`recipe`.`difficulty` AS `difficulty`,`recipe`.`cookingTime` AS `cookingTime`,`recipe`.`workingTime` AS `workingTime`,`recipe`.`searchKeyWords` AS `searchKeyWords`,`recipe`.`headline` AS `headline`,`recipe`.`mainCategoryId` AS `mainCategoryId`,`recipe`.`perUnit` AS `perUnit`,`recipe`.`kj` AS `kj`,`recipe`.`kcal` AS `kcal`,`recipe`.`protein` AS `protein`,`recipe`.`carbohydrate` AS `carbohydrate`,`recipe`.`fat` AS `fat`,`recipe`.`extra` AS `extra`,`recipe`.`fiber` AS `fiber`,_junction.`highlightId` FROM `recipe_highlight_cross` AS _junction INNER JOIN `recipe` ON (_junction.`recipeId` = `recipe`.`id`) WHERE _junction.`highlightId` IN (");
        int inputSize = map.j();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.j(); i++) {
            // Slots 1 to n take h(0) to h(n-1) in order, bound through B as longs.
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            m0.a_2<String, CategoryEntity> categories = new m0.a_2<>();
            m0.a_2<String, FavoriteEntity> favorites = new m0.a_2<>();
            while (cursor.moveToNext()) {
                String categoryKey = cursor.isNull(12) ? null : cursor.getString(12);
                if (categoryKey != null) {
                    categories.put(categoryKey, null);
                }
                String favoriteKey = cursor.isNull(0) ? null : cursor.getString(0);
                if (favoriteKey != null) {
                    favorites.put(favoriteKey, null);
                }
            }
            cursor.moveToPosition(-1);
            fetchCategories(categories);
            fetchFavorites(favorites);
            while (cursor.moveToNext()) {
                // Column 21 is _junction.highlightId, the last selected column, and it picks the
                // owning highlight's list. Rows for ids not in map are skipped.
                ArrayList<RecipeCategoryEntity> list = map.e(cursor.getLong(21));
                if (list != null) {
                    RecipeEntity recipe = readRecipeRow(cursor);
                    String categoryKey = cursor.isNull(12) ? null : cursor.getString(12);
                    CategoryEntity category = categoryKey != null ? categories.get(categoryKey) : null;
                    String favoriteKey = cursor.isNull(0) ? null : cursor.getString(0);
                    FavoriteEntity favorite = favoriteKey != null ? favorites.get(favoriteKey) : null;
                    list.add(new RecipeCategoryEntity(recipe, category, favorite));
                }
            }
        } finally {
            cursor.close();
        }
    }

    // Reads the recipe columns 0..20 of a joined relation row.
    private static RecipeEntity readRecipeRow(Cursor cursor) {
        // These positions follow the explicit SELECT lists in fetchSuggestedRecipes,
        // fetchIngredientRelatedRecipes and fetchHighlightRecipes, which name the recipe columns
        // in the insert adapter's order. Changing the order on either side shifts every field
        // after the change.
        String id = cursor.isNull(0) ? null : cursor.getString(0);
        String title = cursor.isNull(1) ? null : cursor.getString(1);
        Long createdMillis = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)));
        String media = cursor.isNull(4) ? null : cursor.getString(4);
        String videoId = cursor.isNull(5) ? null : cursor.getString(5);
        String url = cursor.isNull(6) ? null : cursor.getString(6);
        String difficulty = cursor.isNull(7) ? null : cursor.getString(7);
        int cookingTime = cursor.getInt(8);
        int workingTime = cursor.getInt(9);
        String searchKeyWords = cursor.isNull(10) ? null : cursor.getString(10);
        String headline = cursor.isNull(11) ? null : cursor.getString(11);
        String mainCategoryId = cursor.isNull(12) ? null : cursor.getString(12);
        NutritionInfoEntity nutritionInfo;
        // Columns 13–20 are the nutrition block. If all of them are NULL there is no nutrition
        // info, the same rule getRecipe applies by column name.
        if (cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16)
                && cursor.isNull(17) && cursor.isNull(18) && cursor.isNull(19) && cursor.isNull(20)) {
            nutritionInfo = null;
        } else {
            String perUnit = cursor.isNull(13) ? null : cursor.getString(13);
            int kj = cursor.getInt(14);
            String kcal = cursor.isNull(15) ? null : cursor.getString(15);
            int protein = cursor.getInt(16);
            int carbohydrate = cursor.getInt(17);
            int fat = cursor.getInt(18);
            String extra = cursor.isNull(19) ? null : cursor.getString(19);
            int fiber = cursor.getInt(20);
            nutritionInfo = new NutritionInfoEntity(perUnit, kj, kcal, protein, carbohydrate, fat, extra, fiber);
        }
        return new RecipeEntity(id, title, createdDate, updatedDate, media, videoId, url, difficulty, cookingTime, workingTime, searchKeyWords, headline, nutritionInfo, mainCategoryId);
    }

    @Override
    public final Object insertRelatedVideo(RecipeRelatedVideo relatedVideo, UpdateRecipesCoroutine continuation) {
        InsertRelatedVideoCallable callable = new InsertRelatedVideoCallable(this, relatedVideo);
        return fl.f_2.c(database, callable, continuation);
    }

    public final void fetchHighlights(m0.k_2<RecipeHighlightFullEntity> map) {
        if (map.g()) {
            return;
        }
        if (map.j() > 999) {
            b0.q_2.D(map, false, batch -> {
                fetchHighlights(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`headline`,`postText` FROM `recipe_highlight` WHERE `id` IN (");
        int inputSize = map.j();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.j(); i++) {
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            int keyIndex = o5.a_2.a(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            m0.k_2<ArrayList<RecipeCategoryEntity>> recipes = new m0.k_2<>();
            while (cursor.moveToNext()) {
                // Column 0 is the highlight id. fetchHighlightRecipes matches it against
                // _junction.highlightId.
                long highlightId = cursor.getLong(0);
                if (!recipes.d(highlightId)) {
                    recipes.i(highlightId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchHighlightRecipes(recipes);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyIndex);
                // Only ids already in map are filled. The value for that key is replaced by the
                // full entity, and ids with no highlight row keep their old value.
                if (map.d(key)) {
                    long id = cursor.getLong(0);
                    String headline = cursor.isNull(1) ? null : cursor.getString(1);
                    String postText = cursor.isNull(2) ? null : cursor.getString(2);
                    RecipeHighlightEntity highlight = new RecipeHighlightEntity(id, headline, postText);
                    ArrayList<RecipeCategoryEntity> list = recipes.e(cursor.getLong(0));
                    map.i(key, new RecipeHighlightFullEntity(highlight, list));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object processIdList(List ids, RecipeHighlightsContinuation continuation) {
        ProcessIdListCallable callable = new ProcessIdListCallable(this, ids);
        return fl.f_2.c(database, callable, continuation);
    }

    public final void fetchModeratedHighlights(m0.k_2<ArrayList<RecipeHighlightFullEntity>> map) {
        if (map.g()) {
            return;
        }
        if (map.j() > 999) {
            b0.q_2.D(map, true, batch -> {
                fetchModeratedHighlights(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `recipe_highlight`.`id` AS `id`,`recipe_highlight`.`headline` AS `headline`,`recipe_highlight`.`postText` AS `postText`,_junction.`recipesModeratedId` FROM `recipes_moderated_cross` AS _junction INNER JOIN `recipe_highlight` ON (_junction.`highlightId` = `recipe_highlight`.`id`) WHERE _junction.`recipesModeratedId` IN (");
        int inputSize = map.j();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.j(); i++) {
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            m0.k_2<ArrayList<RecipeCategoryEntity>> recipes = new m0.k_2<>();
            while (cursor.moveToNext()) {
                // Recipes are keyed by the highlight id in column 0. The same highlight under
                // several moderated entries is fetched once.
                long highlightId = cursor.getLong(0);
                if (!recipes.d(highlightId)) {
                    recipes.i(highlightId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchHighlightRecipes(recipes);
            while (cursor.moveToNext()) {
                // Column 3 is _junction.recipesModeratedId, which selects the moderated entry that
                // owns the row.
                ArrayList<RecipeHighlightFullEntity> list = map.e(cursor.getLong(3));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String headline = cursor.isNull(1) ? null : cursor.getString(1);
                    String postText = cursor.isNull(2) ? null : cursor.getString(2);
                    RecipeHighlightEntity highlight = new RecipeHighlightEntity(id, headline, postText);
                    ArrayList<RecipeCategoryEntity> recipeList = recipes.e(cursor.getLong(0));
                    list.add(new RecipeHighlightFullEntity(highlight, recipeList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final sk.n0_2 observeLatestFavorites() {
        m5.v_2 query = m5.v_2.g("SELECT r.* FROM recipe r JOIN favorite f ON r.id = f.id ORDER by f.createdDate DESC  LIMIT ?",
                1);
        // The LIMIT slot is bound to 5, so this returns the five most recently favorited recipes.
        query.B(5, 1);
        String[] tables = {"category", "favorite", "recipe"};
        LatestFavoritesCallable callable = new LatestFavoritesCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    public final void fetchPortions(m0.a_2<String, ArrayList<RecipePortionFullEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            b0.q_2.C(map, true, batch -> {
                fetchPortions(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`recipeId`,`index`,`text`,`defaultPortion` FROM `recipe_portion` WHERE `recipeId` IN (");
        int inputSize = keySet.size();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            // The parent map is keyed by recipeId, while the child maps use the portion id. A -1
            // index returns before any list is filled.
            int keyIndex = o5.a_2.a(cursor, "recipeId");
            if (keyIndex == -1) {
                return;
            }
            m0.k_2<ArrayList<RecipePortionIngredientGroupFullEntity>> ingredientGroups = new m0.k_2<>();
            m0.k_2<ArrayList<RecipePortionToolGroupFullEntity>> toolGroups = new m0.k_2<>();
            m0.k_2<ArrayList<RecipePortionStepGroupFullEntity>> stepGroups = new m0.k_2<>();
            while (cursor.moveToNext()) {
                // All three child maps are keyed by the portion id in column 0. The group queries
                // filter on portionId and look up their target list by that column.
                long ingredientGroupKey = cursor.getLong(0);
                if (!ingredientGroups.d(ingredientGroupKey)) {
                    ingredientGroups.i(ingredientGroupKey, new ArrayList<>());
                }
                long toolGroupKey = cursor.getLong(0);
                if (!toolGroups.d(toolGroupKey)) {
                    toolGroups.i(toolGroupKey, new ArrayList<>());
                }
                long stepGroupKey = cursor.getLong(0);
                if (!stepGroups.d(stepGroupKey)) {
                    stepGroups.i(stepGroupKey, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchIngredientGroups(ingredientGroups);
            fetchToolGroups(toolGroups);
            fetchStepGroups(stepGroups);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                if (key != null) {
                    ArrayList<RecipePortionFullEntity> list = map.get(key);
                    if (list != null) {
                        long id = cursor.getLong(0);
                        String recipeId = cursor.isNull(1) ? null : cursor.getString(1);
                        int portionIndex = cursor.getInt(2);
                        String text = cursor.isNull(3) ? null : cursor.getString(3);
                        boolean defaultPortion = cursor.getInt(4) != 0;
                        RecipePortionEntity portion = new RecipePortionEntity(id, recipeId, portionIndex, text, defaultPortion);
                        // Lookups use the same portion id, so each list is the one seeded in the
                        // first pass. A portion without groups gets an empty list, not null.
                        ArrayList<RecipePortionIngredientGroupFullEntity> ingredientGroupList = ingredientGroups.e(cursor.getLong(0));
                        ArrayList<RecipePortionToolGroupFullEntity> toolGroupList = toolGroups.e(cursor.getLong(0));
                        ArrayList<RecipePortionStepGroupFullEntity> stepGroupList = stepGroups.e(cursor.getLong(0));
                        list.add(new RecipePortionFullEntity(portion, ingredientGroupList, toolGroupList, stepGroupList));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object getPortionIngredientsByLocalIds(String recipeId, long portionId, ArrayList localIngredientIds, Continuation continuation) {
        // localIngredientId is not qualified and resolves to recipe_portion_ingredient. Only rows
        // from the given recipe and portion pass, so the same local id in another portion is not
        // returned.
        StringBuilder builder = a3.r_2.d("\n        SELECT i.* FROM recipe_portion_ingredient_group g\n        JOIN recipe_portion_ingredient i\n        ON g.id = i.groupId\n        WHERE g.recipeId = ? AND g.portionId = ? AND  \n            localIngredientId IN (");
        int size = localIngredientIds.size();
        dg.y_2.b(size, builder);
        // Two fixed slots come before the id list, so the count is size + 2. Three local ids give
        // a statement with five placeholders.
        m5.v_2 query = m5.v_2.g(builder.append(")").append("\n").append("    ").toString(), size + 2);
        if (recipeId == null) {
            query.g0(1);
        } else {
            query.P(recipeId, 1);
        }
        query.B(portionId, 2);
        // Local ids start at slot 3 because slots 1 and 2 hold recipeId and portionId.
        int index = 3;
        for (String localIngredientId : (ArrayList<String>) localIngredientIds) {
            if (localIngredientId == null) {
                query.g0(index);
            } else {
                query.P(localIngredientId, index);
            }
            index++;
        }
        CancellationSignal signal = new CancellationSignal();
        PortionIngredientsByLocalIdsCallable callable = new PortionIngredientsByLocalIdsCallable(this, query);
        return fl.f_2.b(database, signal, callable, continuation);
    }

    public final void fetchPortionIngredients(m0.k_2<ArrayList<RecipePortionIngredientFullEntity>> map) {
        if (map.g()) {
            return;
        }
        if (map.j() > 999) {
            b0.q_2.D(map, true, batch -> {
                fetchPortionIngredients(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`recipeId`,`groupId`,`index`,`text`,`ingredientId`,`localIngredientId` FROM `recipe_portion_ingredient` WHERE `groupId` IN (");
        int inputSize = map.j();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.j(); i++) {
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            int keyIndex = o5.a_2.a(cursor, "groupId");
            if (keyIndex == -1) {
                return;
            }
            m0.a_2<String, IngredientEntity> ingredients = new m0.a_2<>();
            while (cursor.moveToNext()) {
                // Column 5 is ingredientId. Rows without one add no key, so their ingredient stays
                // null.
                String ingredientKey = cursor.isNull(5) ? null : cursor.getString(5);
                if (ingredientKey != null) {
                    ingredients.put(ingredientKey, null);
                }
            }
            cursor.moveToPosition(-1);
            fetchIngredients(ingredients);
            while (cursor.moveToNext()) {
                // The owning group comes from groupId. Rows whose group is not in map are skipped.
                ArrayList<RecipePortionIngredientFullEntity> list = map.e(cursor.getLong(keyIndex));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String recipeId = cursor.isNull(1) ? null : cursor.getString(1);
                    long groupId = cursor.getLong(2);
                    int ingredientIndex = cursor.getInt(3);
                    String text = cursor.isNull(4) ? null : cursor.getString(4);
                    String ingredientId = cursor.isNull(5) ? null : cursor.getString(5);
                    String localIngredientId = cursor.isNull(6) ? null : cursor.getString(6);
                    RecipePortionIngredientEntity portionIngredient = new RecipePortionIngredientEntity(id, recipeId, groupId, ingredientIndex, text, ingredientId, localIngredientId);
                    String ingredientKey = cursor.isNull(5) ? null : cursor.getString(5);
                    IngredientEntity ingredient = ingredientKey != null ? ingredients.get(ingredientKey) : null;
                    list.add(new RecipePortionIngredientFullEntity(portionIngredient, ingredient));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object processEntries(ArrayList entries, UpdateVideosCoroutine continuation) {
        ProcessEntriesCallable callable = new ProcessEntriesCallable(this, entries);
        return fl.f_2.c(database, callable, continuation);
    }

    public final void fetchIngredientGroups(m0.k_2<ArrayList<RecipePortionIngredientGroupFullEntity>> map) {
        if (map.g()) {
            return;
        }
        if (map.j() > 999) {
            b0.q_2.D(map, true, batch -> {
                fetchIngredientGroups(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`recipeId`,`portionId`,`index`,`headline` FROM `recipe_portion_ingredient_group` WHERE `portionId` IN (");
        int inputSize = map.j();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.j(); i++) {
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            int keyIndex = o5.a_2.a(cursor, "portionId");
            if (keyIndex == -1) {
                return;
            }
            // Ingredients are keyed by the group id in column 0, to match fetchPortionIngredients,
            // which filters and groups by groupId.
            m0.k_2<ArrayList<RecipePortionIngredientFullEntity>> ingredients = new m0.k_2<>();
            while (cursor.moveToNext()) {
                long groupId = cursor.getLong(0);
                if (!ingredients.d(groupId)) {
                    ingredients.i(groupId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchPortionIngredients(ingredients);
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionIngredientGroupFullEntity> list = map.e(cursor.getLong(keyIndex));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String recipeId = cursor.isNull(1) ? null : cursor.getString(1);
                    long portionId = cursor.getLong(2);
                    int groupIndex = cursor.getInt(3);
                    String headline = cursor.isNull(4) ? null : cursor.getString(4);
                    // The constructor takes groupIndex first and id second, which is not column
                    // order. Keep this argument order if the columns change.
                    RecipePortionIngredientGroupEntity group = new RecipePortionIngredientGroupEntity(groupIndex, id, portionId, recipeId, headline);
                    // A group with no ingredient rows still gets the empty list seeded above.
                    ArrayList<RecipePortionIngredientFullEntity> ingredientList = ingredients.e(cursor.getLong(0));
                    list.add(new RecipePortionIngredientGroupFullEntity(group, ingredientList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertStep(RecipePortionStepEntity step, UpdateRecipesCoroutine continuation) {
        InsertStepCallable callable = new InsertStepCallable(this, step);
        return fl.f_2.c(database, callable, continuation);
    }

    public final void fetchPortionSteps(m0.k_2<ArrayList<RecipePortionStepFullEntity>> map) {
        if (map.g()) {
            return;
        }
        if (map.j() > 999) {
            b0.q_2.D(map, true, batch -> {
                fetchPortionSteps(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`recipeId`,`groupId`,`index`,`text`,`headline`,`image`,`videoId`,`manualTimer`,`timerComment`,`timerMinutes`,`localIngredientIds` FROM `recipe_portion_step` WHERE `groupId` IN (");
        int inputSize = map.j();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.j(); i++) {
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            int keyIndex = o5.a_2.a(cursor, "groupId");
            if (keyIndex == -1) {
                return;
            }
            m0.a_2<String, VideoEntity> videos = new m0.a_2<>();
            while (cursor.moveToNext()) {
                // Column 7 is the step's videoId. A step without a video adds no key and gets a
                // null video.
                String videoKey = cursor.isNull(7) ? null : cursor.getString(7);
                if (videoKey != null) {
                    videos.put(videoKey, null);
                }
            }
            cursor.moveToPosition(-1);
            fetchVideos(videos);
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionStepFullEntity> list = map.e(cursor.getLong(keyIndex));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String recipeId = cursor.isNull(1) ? null : cursor.getString(1);
                    long groupId = cursor.getLong(2);
                    int stepIndex = cursor.getInt(3);
                    String text = cursor.isNull(4) ? null : cursor.getString(4);
                    String headline = cursor.isNull(5) ? null : cursor.getString(5);
                    String image = cursor.isNull(6) ? null : cursor.getString(6);
                    String videoId = cursor.isNull(7) ? null : cursor.getString(7);
                    boolean manualTimer = cursor.getInt(8) != 0;
                    String timerComment = cursor.isNull(9) ? null : cursor.getString(9);
                    int timerMinutes = cursor.getInt(10);
                    String localIngredientIdsJson = cursor.isNull(11) ? null : cursor.getString(11);
                    TypeToken<?> listType = new StringListType();
                    // A NULL column gives a null string here. Gson returns null for that and for
                    // the text "null", so localIngredientIds on the entity can be null.
                    Object parsed = new Gson().fromJson(localIngredientIdsJson, listType.getType());
                    List localIngredientIds = (List) parsed;
                    RecipePortionStepEntity step = new RecipePortionStepEntity(id, recipeId, groupId, stepIndex, text, headline, image, videoId, manualTimer, timerComment, timerMinutes, localIngredientIds);
                    String videoKey = cursor.isNull(7) ? null : cursor.getString(7);
                    VideoEntity video = videoKey != null ? videos.get(videoKey) : null;
                    list.add(new RecipePortionStepFullEntity(step, video));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object processEntities(ArrayList entities, Continuation continuation) {
        ProcessEntitiesCallable callable = new ProcessEntitiesCallable(this, entities);
        return fl.f_2.c(database, callable, continuation);
    }

    public final void fetchStepGroups(m0.k_2<ArrayList<RecipePortionStepGroupFullEntity>> map) {
        if (map.g()) {
            return;
        }
        if (map.j() > 999) {
            b0.q_2.D(map, true, batch -> {
                fetchStepGroups(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`recipeId`,`portionId`,`index`,`headline` FROM `recipe_portion_step_group` WHERE `portionId` IN (");
        int inputSize = map.j();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.j(); i++) {
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            int keyIndex = o5.a_2.a(cursor, "portionId");
            if (keyIndex == -1) {
                return;
            }
            // Steps are keyed by the group id in column 0, to match fetchPortionSteps, which
            // filters and groups by groupId.
            m0.k_2<ArrayList<RecipePortionStepFullEntity>> steps = new m0.k_2<>();
            while (cursor.moveToNext()) {
                long groupId = cursor.getLong(0);
                if (!steps.d(groupId)) {
                    steps.i(groupId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchPortionSteps(steps);
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionStepGroupFullEntity> list = map.e(cursor.getLong(keyIndex));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String recipeId = cursor.isNull(1) ? null : cursor.getString(1);
                    long portionId = cursor.getLong(2);
                    int groupIndex = cursor.getInt(3);
                    String headline = cursor.isNull(4) ? null : cursor.getString(4);
                    // The argument order is groupIndex, id, portionId, recipeId, headline, the
                    // same as for ingredient groups and not the column order.
                    RecipePortionStepGroupEntity group = new RecipePortionStepGroupEntity(groupIndex, id, portionId, recipeId, headline);
                    ArrayList<RecipePortionStepFullEntity> stepList = steps.e(cursor.getLong(0));
                    list.add(new RecipePortionStepGroupFullEntity(group, stepList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final sk.n0_2 observeFavorites() {
        // Newest favorite first, with no limit.
        m5.v_2 query = m5.v_2.g("SELECT r.* FROM recipe r JOIN favorite f ON r.id = f.id ORDER by f.createdDate DESC", 0);
        String[] tables = {"category", "favorite", "recipe"};
        FavoritesCallable callable = new FavoritesCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    public final void fetchPortionTools(m0.k_2<ArrayList<RecipePortionToolEntity>> map) {
        if (map.g()) {
            return;
        }
        if (map.j() > 999) {
            b0.q_2.D(map, true, batch -> {
                fetchPortionTools(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`recipeId`,`groupId`,`index`,`text`,`toolId` FROM `recipe_portion_tool` WHERE `groupId` IN (");
        int inputSize = map.j();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.j(); i++) {
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            int keyIndex = o5.a_2.a(cursor, "groupId");
            if (keyIndex == -1) {
                return;
            }
            // Tools have no nested relations, so a single pass over the cursor is enough.
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionToolEntity> list = map.e(cursor.getLong(keyIndex));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String recipeId = cursor.isNull(1) ? null : cursor.getString(1);
                    long groupId = cursor.getLong(2);
                    int toolIndex = cursor.getInt(3);
                    String text = cursor.isNull(4) ? null : cursor.getString(4);
                    String toolId = cursor.isNull(5) ? null : cursor.getString(5);
                    list.add(new RecipePortionToolEntity(id, recipeId, groupId, toolIndex, text, toolId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object findKeywordSoundex(String soundEx, RecipeSearchContinuation continuation) {
        // LIKE treats % and _ in soundEx as wildcards, not as literal characters.
        m5.v_2 query = m5.v_2.g("SELECT * from keyword_soundex where soundEx LIKE ?", 1);
        query.P(soundEx, 1);
        CancellationSignal signal = new CancellationSignal();
        KeywordSoundexCallable callable = new KeywordSoundexCallable(this, query);
        return fl.f_2.b(database, signal, callable, continuation);
    }

    public final void fetchToolGroups(m0.k_2<ArrayList<RecipePortionToolGroupFullEntity>> map) {
        if (map.g()) {
            return;
        }
        if (map.j() > 999) {
            b0.q_2.D(map, true, batch -> {
                fetchToolGroups(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`recipeId`,`portionId`,`index`,`headline` FROM `recipe_portion_tool_group` WHERE `portionId` IN (");
        int inputSize = map.j();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.j(); i++) {
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, true);
        try {
            int keyIndex = o5.a_2.a(cursor, "portionId");
            if (keyIndex == -1) {
                return;
            }
            // Tools are keyed by the group id in column 0, to match fetchPortionTools, which
            // filters and groups by groupId.
            m0.k_2<ArrayList<RecipePortionToolEntity>> tools = new m0.k_2<>();
            while (cursor.moveToNext()) {
                long groupId = cursor.getLong(0);
                if (!tools.d(groupId)) {
                    tools.i(groupId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchPortionTools(tools);
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionToolGroupFullEntity> list = map.e(cursor.getLong(keyIndex));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String recipeId = cursor.isNull(1) ? null : cursor.getString(1);
                    long portionId = cursor.getLong(2);
                    int groupIndex = cursor.getInt(3);
                    String headline = cursor.isNull(4) ? null : cursor.getString(4);
                    // The argument order is groupIndex, id, portionId, recipeId, headline, the
                    // same as for the other group types.
                    RecipePortionToolGroupEntity group = new RecipePortionToolGroupEntity(groupIndex, id, portionId, recipeId, headline);
                    ArrayList<RecipePortionToolEntity> toolList = tools.e(cursor.getLong(0));
                    list.add(new RecipePortionToolGroupFullEntity(group, toolList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final sk.n0_2 observeCategoryRanks() {
        m5.v_2 query = m5.v_2.g("SELECT `recipe_category_rank`.`rank` AS `rank`, `recipe_category_rank`.`createdDate` AS `createdDate` FROM recipe_category_rank",
                0);
        String[] tables = {"recipe_category_rank"};
        CategoryRanksCallable callable = new CategoryRanksCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    public final void fetchVideos(m0.a_2<String, VideoEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            b0.q_2.C(map, false, batch -> {
                fetchVideos(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`name`,`videoType`,`description`,`createdDate`,`updatedDate`,`sortOrder`,`url`,`width`,`height`,`thumbnailUrl`,`duration`,`videoStreamId`,`searchKeyWords` FROM `video` WHERE `id` IN (");
        int inputSize = keySet.size();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            int keyIndex = o5.a_2.a(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                if (key != null && map.containsKey(key)) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    String name = cursor.isNull(1) ? null : cursor.getString(1);
                    String videoType = cursor.isNull(2) ? null : cursor.getString(2);
                    String description = cursor.isNull(3) ? null : cursor.getString(3);
                    Long createdMillis = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
                    OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5)));
                    int sortOrder = cursor.getInt(6);
                    String url = cursor.isNull(7) ? null : cursor.getString(7);
                    int width = cursor.getInt(8);
                    int height = cursor.getInt(9);
                    String thumbnailUrl = cursor.isNull(10) ? null : cursor.getString(10);
                    // duration is the only column read as a float. Width and height are read as
                    // ints.
                    float duration = cursor.getFloat(11);
                    String videoStreamId = cursor.isNull(12) ? null : cursor.getString(12);
                    String searchKeyWords = cursor.isNull(13) ? null : cursor.getString(13);
                    map.put(key, new VideoEntity(id, name, videoType, description, createdDate, updatedDate, sortOrder, url, width, height, thumbnailUrl, duration, videoStreamId, searchKeyWords));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object processIds(List ids, UpdateVideosCoroutine continuation) {
        ProcessIdsCallable callable = new ProcessIdsCallable(this, ids);
        return fl.f_2.c(database, callable, continuation);
    }

    public final void fetchRelatedVideos(m0.a_2<String, ArrayList<VideoEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            b0.q_2.C(map, true, batch -> {
                fetchRelatedVideos(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `video`.`id` AS `id`,`video`.`name` AS `name`,`video`.`videoType` AS `videoType`,`video`.`description` AS `description`,`video`.`createdDate` AS `createdDate`,`video`.`updatedDate` AS `updatedDate`,`video`.`sortOrder` AS `sortOrder`,`video`.`url` AS `url`,`video`.`width` AS `width`,`video`.`height` AS `height`,`video`.`thumbnailUrl` AS `thumbnailUrl`,`video`.`duration` AS `duration`,`video`.`videoStreamId` AS `videoStreamId`,`video`.`searchKeyWords` AS `searchKeyWords`,_junction.`recipeId` FROM `recipe_related_video` AS _junction INNER JOIN `video` ON (_junction.`videoId` = `video`.`id`) WHERE _junction.`recipeId` IN (");
        int inputSize = keySet.size();
        dg.y_2.b(inputSize, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            while (cursor.moveToNext()) {
                // Column 14 is _junction.recipeId. Columns 0–13 are the video, in the same order
                // fetchVideos reads them.
                String key = cursor.isNull(14) ? null : cursor.getString(14);
                if (key != null) {
                    ArrayList<VideoEntity> list = map.get(key);
                    if (list != null) {
                        String id = cursor.isNull(0) ? null : cursor.getString(0);
                        String name = cursor.isNull(1) ? null : cursor.getString(1);
                        String videoType = cursor.isNull(2) ? null : cursor.getString(2);
                        String description = cursor.isNull(3) ? null : cursor.getString(3);
                        Long createdMillis = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5)));
                        int sortOrder = cursor.getInt(6);
                        String url = cursor.isNull(7) ? null : cursor.getString(7);
                        int width = cursor.getInt(8);
                        int height = cursor.getInt(9);
                        String thumbnailUrl = cursor.isNull(10) ? null : cursor.getString(10);
                        float duration = cursor.getFloat(11);
                        String videoStreamId = cursor.isNull(12) ? null : cursor.getString(12);
                        String searchKeyWords = cursor.isNull(13) ? null : cursor.getString(13);
                        list.add(new VideoEntity(id, name, videoType, description, createdDate, updatedDate, sortOrder, url, width, height, thumbnailUrl, duration, videoStreamId, searchKeyWords));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertKeywordSoundex(KeywordSoundExEntity keywordSoundex, UpdateRecipesCoroutine continuation) {
        InsertKeywordSoundexCallable callable = new InsertKeywordSoundexCallable(this, keywordSoundex);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object getRankCount(Continuation<? super RecipeRankCount> continuation) {
        // This is the same SQL as observeRankCount, and the two must change together. The constant
        // row means there is always a first row, so the null branch below is reached only if the
        // query is changed.
        m5.v_2 query = m5.v_2.g("\n        SELECT rank, count \n        FROM (\n            SELECT \n                ifnull(rank, 0) AS rank, \n                (SELECT count(*) FROM recipe_completed) AS count \n            FROM recipe_rank \n\n            UNION \n\n            SELECT \n                0 AS rank, \n                (SELECT count(*) FROM recipe_completed) AS count\n        ) \n        ORDER BY rank DESC LIMIT 1\n    ",
                0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                m5.t_2 db = RecipeDao2.this.database;
                Cursor cursor = o5.b_2.b(db, query, false);
                RecipeRankCount rankCount;
                try {
                    if (cursor.moveToFirst()) {
                        int rank = cursor.getInt(0);
                        int count = cursor.getInt(1);
                        rankCount = new RecipeRankCount(rank, count);
                    } else {
                        rankCount = null;
                    }
                } finally {
                    cursor.close();
                    query.l();
                }
                return rankCount;
            }
        };
        return fl.f_2.b(this.database, signal, callable, continuation);
    }

    @Override
    public final Object insertModerated(RecipesModeratedEntity moderated, RecipeHighlightsContinuation continuation) {
        InsertModeratedCallable callable = new InsertModeratedCallable(this, moderated);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object insertSuggestedRecipe(RecipeSuggestedRecipe suggestedRecipe, UpdateRecipesCoroutine continuation) {
        InsertSuggestedRecipeCallable callable = new InsertSuggestedRecipeCallable(this, suggestedRecipe);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object insertStepGroup(RecipePortionStepGroupEntity stepGroup, UpdateRecipesCoroutine continuation) {
        InsertStepGroupCallable callable = new InsertStepGroupCallable(this, stepGroup);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final sk.n0_2 observeRecipesByCategory(String categoryId) {
        m5.v_2 query = m5.v_2.g("SELECT r.* FROM recipe r JOIN recipe_category_cross rcc ON r.id = rcc.recipeId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? ORDER BY r.createdDate DESC",
                1);
        query.P(categoryId, 1);
        String[] tables = {"category", "favorite", "recipe", "recipe_category_cross"};
        CategoryRecipesCallable callable = new CategoryRecipesCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    @Override
    public final Object insertCompleted(RecipeCompleted completed, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                m5.t_2 db = dao.database;
                db.c();
                try {
                    dao.completedAdapter.e(completed);
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
        };
        return fl.f_2.c(this.database, callable, continuation);
    }

    @Override
    public final Object getMatchingCategoryIds(String recipeId, List<String> categoryIds, Continuation<? super List<RankCategory>> continuation) {
        // c is a category linked to the recipe, cc is its parent and ccc its grandparent. The
        // outer joins keep categories with no parent or grandparent; secondId or firstId is then
        // NULL. NULL matches no IN list, so such a row can qualify only through the levels it has.
        // The result lists each level's id for every qualifying link.
        StringBuilder builder = a3.r_2.d("SELECT c.id as thirdId, cc.id as secondId, ccc.id as firstId FROM recipe_category_cross rc JOIN category c on rc.categoryId = c.id LEFT OUTER JOIN category cc ON c.parentId = cc.id LEFT Outer JOIN category ccc on cc.parentId = ccc.id  where recipeId = ? AND (thirdId in (");
        int size = categoryIds.size();
        dg.y_2.b(size, builder);
        builder.append(") OR secondId in (");
        int size1 = categoryIds.size();
        dg.y_2.b(size1, builder);
        builder.append(") OR firstId in (");
        int size2 = categoryIds.size();
        dg.y_2.b(size2, builder);
        // The placeholder count is one recipeId plus the id list three times, once for each IN
        // clause. With two category ids, slot 1 is the recipe, slots 2–3 feed thirdId, 4–5 feed
        // secondId and 6–7 feed firstId, seven in all. size1 and size2 always equal size because
        // all three come from the same list.
        m5.v_2 query = m5.v_2.g(builder.append("))").toString(), size + 1 + size1 + size2);
        if (recipeId == null) {
            query.g0(1);
        } else {
            query.P(recipeId, 1);
        }
        // The first id block starts at slot 2 because slot 1 holds recipeId.
        int thirdIndex = 2;
        for (String categoryId : categoryIds) {
            if (categoryId == null) {
                query.g0(thirdIndex);
            } else {
                query.P(categoryId, thirdIndex);
            }
            thirdIndex++;
        }
        // The second block starts after the recipe slot and the first block. With two ids it
        // begins at slot 4.
        int secondStart = size + 2;
        Iterator<String> iterator = categoryIds.iterator();
        int secondIndex = secondStart;
        while (iterator.hasNext()) {
            String categoryId = iterator.next();
            if (categoryId == null) {
                query.g0(secondIndex);
            } else {
                query.P(categoryId, secondIndex);
            }
            secondIndex++;
        }
        // The third block follows the second. With two ids it covers slots 6 and 7, the last two
        // placeholders.
        int firstIndex = secondStart + size;
        for (String categoryId : categoryIds) {
            if (categoryId == null) {
                query.g0(firstIndex);
            } else {
                query.P(categoryId, firstIndex);
            }
            firstIndex++;
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                m5.t_2 db = RecipeDao2.this.database;
                Cursor cursor = o5.b_2.b(db, query, false);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String thirdId = cursor.isNull(0) ? null : cursor.getString(0);
                        String secondId = cursor.isNull(1) ? null : cursor.getString(1);
                        String firstId = cursor.isNull(2) ? null : cursor.getString(2);
                        list.add(new RankCategory(thirdId, secondId, firstId));
                    }
                } finally {
                    cursor.close();
                    query.l();
                }
                return list;
            }
        };
        return fl.f_2.b(this.database, signal, callable, continuation);
    }

    @Override
    public final Object searchRecipes(String match, RecipeSearchContinuation continuation) {
        // matchinfo with 'pcx' returns a blob of 32-bit integers: the phrase count, the column
        // count, then three values for each phrase and column pair. A one-phrase query over a
        // two-column FTS table gives 2 + 3·1·2 = 8 integers, or 32 bytes. MATCH parses the bound
        // text as FTS query syntax, not as a literal string.
        m5.v_2 query = m5.v_2.g("SELECT r.*, matchinfo(recipe_fts, 'pcx') as mi FROM recipe r JOIN recipe_fts fts on fts.id = r.id WHERE recipe_fts MATCH ? ",
                1);
        query.P(match, 1);
        CancellationSignal signal = new CancellationSignal();
        SearchRecipesCallable callable = new SearchRecipesCallable(this, query);
        return fl.f_2.b(database, signal, callable, continuation);
    }

    @Override
    public final Object getRootCategories(int type, Continuation<? super List<CategoryEntity>> continuation) {
        // IS NULL is required here because "= NULL" matches no row.
        m5.v_2 query = m5.v_2.g("SELECT * FROM category WHERE parentId is NULL and type = ?", 1);
        query.B(type, 1);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                m5.t_2 db = RecipeDao2.this.database;
                Cursor cursor = o5.b_2.b(db, query, false);
                ArrayList list;
                try {
                    int idIndex = o5.a_2.b(cursor, "id");
                    int parentIdIndex = o5.a_2.b(cursor, "parentId");
                    int titleIndex = o5.a_2.b(cursor, "title");
                    int typeIndex = o5.a_2.b(cursor, "type");
                    int levelIndex = o5.a_2.b(cursor, "level");
                    int hasChildrenIndex = o5.a_2.b(cursor, "hasChildren");
                    int createdDateIndex = o5.a_2.b(cursor, "createdDate");
                    int updatedDateIndex = o5.a_2.b(cursor, "updatedDate");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        int typeCode = cursor.getInt(typeIndex);
                        CategoryType categoryType = TypeConvertersKt.fromCode(typeCode);
                        int level = cursor.getInt(levelIndex);
                        boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex)));
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(updatedDateIndex) ? null : Long.valueOf(cursor.getLong(updatedDateIndex)));
                        list.add(new CategoryEntity(id, parentId, title, categoryType, level, hasChildren, createdDate, updatedDate));
                    }
                } finally {
                    cursor.close();
                    query.l();
                }
                return list;
            }
        };
        return fl.f_2.b(this.database, signal, callable, continuation);
    }
}
