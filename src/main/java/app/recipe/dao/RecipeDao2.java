/*
 * Implements RecipeDao on a Room database: it writes rows through statement adapters, runs
 * one-shot lookups and reactive Flows, and rebuilds nested recipe graphs from flat tables. Writes
 * use insertion adapters built once in the constructor, each binding an entity's fields to
 * positional placeholders. Suspend methods wrap their work in a Callable handed to
 * CoroutinesRoom.execute, and observe methods hand one to CoroutinesRoom.createFlow together with
 * the tables whose changes trigger a re-query. A full recipe is read in two passes over the
 * cursor: the first collects foreign keys into maps, the fetch helpers fill those maps with one IN
 * query per level, and the second assembles the entities. The helpers chain recipe, portions,
 * ingredient, tool and step groups, their items, then ingredients and videos, and each splits more
 * than 999 keys into batches.
 */
package app.recipe.dao;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.convert.StringListType;
import app.convert.Converters;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import dk.mitador.gocook.datasource.model.NutritionInfoEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every adapter and shared statement is built once in the constructor and reused by each call, all
 * tied to the RoomDatabase passed in. Suspend methods return whatever CoroutinesRoom.execute
 * returns for the continuation, and observe methods return Flows that re-run their query when a
 * listed table changes.
 */
public final class RecipeDao2 implements RecipeDao {
    public final Converters converters = new Converters();
    /**
     * The single database that every adapter, shared statement, query and transaction in this
     * class runs against; callables reach it through RecipeDao2.this.
     */
    public final RoomDatabase database;
    /**
     * Adapters typed as plain EntityInsertionAdapter are the anonymous ones built in the
     * constructor. Their bind methods cast the item to one entity type, so inserting an object of
     * another type fails with ClassCastException when the statement is bound.
     */
    public final EntityInsertionAdapter recipeInsertAdapter;
    public final EntityInsertionAdapter categoryInsertAdapter;
    public final RecipeCategoryCrossInsertion recipeCategoryCrossAdapter;
    public final RecipeRelatedVideoInsertion recipeRelatedVideoAdapter;
    public final RecipeRecipeCrossInsertion recipeRecipeCrossAdapter;
    public final RecipePortionInsertion portionAdapter;
    public final RecipePortionIngredientGroupInsertion portionIngredientGroupAdapter;
    public final RecipePortionIngredientInsertion portionIngredientAdapter;
    public final RecipePortionToolGroupInsertion portionToolGroupAdapter;
    public final RecipePortionToolInsertion portionToolAdapter;
    public final RecipePortionStepGroupInsertion portionStepGroupAdapter;
    public final EntityInsertionAdapter portionStepAdapter;
    public final KeywordSoundexInsertion keywordSoundexAdapter;
    public final RecipeHighlightInsertion highlightAdapter;
    public final RecipeHighlightCrossInsertion highlightCrossAdapter;
    public final RecipeModeratedInsertion moderatedAdapter;
    public final RecipesModeratedCrossInsertion moderatedCrossAdapter;
    /**
     * completedAdapter and categoryRankAdapter use INSERT OR IGNORE. The anonymous recipe,
     * category, step, recent-search and progress adapters use INSERT OR REPLACE, so a conflicting
     * row is overwritten there instead of kept.
     */
    public final EntityInsertionAdapter completedAdapter;
    public final RecipeRankInsertion rankAdapter;
    public final EntityInsertionAdapter categoryRankAdapter;
    public final EntityInsertionAdapter recentSearchAdapter;
    public final EntityInsertionAdapter progressAdapter;
    /**
     * Shared statements whose SQL lives in their own classes. progressDeleteQuery is acquired and
     * released around each deleteRecipeProgress call, so one compiled statement is reused across
     * calls.
     */
    public final RecentSearchTrimQuery recentSearchTrimQuery;
    public final RecipeProgressDeleteQuery progressDeleteQuery;

    /**
     * The anonymous adapters built here only supply statement text and bind logic, and Room
     * compiles a statement on first use. The other adapters are separate classes, each given the
     * same database.
     */
    public RecipeDao2(RoomDatabase database) {
        this.database = database;
        recipeInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // With INSERT OR REPLACE, a recipe whose key already exists is removed and written
                // again with all 21 columns, so each field must be supplied even when only one
                // changed. The column order here fixes the bind indexes used below.
                return "INSERT OR REPLACE INTO `recipe` (`id`,`title`,`createdDate`,`updatedDate`,`media`,`videoId`,`url`,`difficulty`,`cookingTime`,`workingTime`,`searchKeyWords`,`headline`,`mainCategoryId`,`perUnit`,`kj`,`kcal`,`protein`,`carbohydrate`,`fat`,`extra`,`fiber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                // Indexes 1 to 13 follow the column list in createQuery. Each nullable string goes
                // through bindNull when absent rather than passing null to bindString.
                RecipeEntity recipe = (RecipeEntity) item;
                String id = recipe.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String title = recipe.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                // Dates are stored as the Long returned by toEpochSeconds and read back by the
                // readers through toOffsetDateTime. A null date, or a null result from the
                // converter, binds NULL.
                Long createdDate = TypeConvertersKt.toEpochSeconds(recipe.createdDate);
                if (createdDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, createdDate);
                }
                Long updatedDate = TypeConvertersKt.toEpochSeconds(recipe.updatedDate);
                if (updatedDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, updatedDate);
                }
                String media = recipe.media;
                if (media == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, media);
                }
                String videoId = recipe.videoId;
                if (videoId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, videoId);
                }
                String url = recipe.url;
                if (url == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, url);
                }
                String difficulty = recipe.difficulty;
                if (difficulty == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, difficulty);
                }
                // cookingTime and workingTime are bound as numbers with no null branch, so this
                // adapter writes a value into both columns for every recipe.
                statement.bindLong(9, recipe.cookingTime);
                statement.bindLong(10, recipe.workingTime);
                String searchKeyWords = recipe.searchKeyWords;
                if (searchKeyWords == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, searchKeyWords);
                }
                String headline = recipe.headline;
                if (headline == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, headline);
                }
                String mainCategoryId = recipe.mainCategoryId;
                if (mainCategoryId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, mainCategoryId);
                }
                // The nutrition object is flattened into columns 14 to 21. When it is absent all
                // eight bind NULL, and getRecipe and readRecipeRow rebuild a null nutritionInfo
                // only when all eight columns are NULL, so writing and reading agree.
                NutritionInfoEntity nutritionInfo = recipe.nutritionInfo;
                if (nutritionInfo != null) {
                    if (nutritionInfo.getPerUnit() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, nutritionInfo.getPerUnit());
                    }
                    // kj, protein, carbohydrate, fat and fiber are bound with bindLong and no null
                    // branch, while perUnit, kcal and extra may be NULL. A present nutrition
                    // object therefore writes numbers into all five numeric columns.
                    statement.bindLong(15, nutritionInfo.getKj());
                    if (nutritionInfo.getKcal() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, nutritionInfo.getKcal());
                    }
                    statement.bindLong(17, nutritionInfo.getProtein());
                    statement.bindLong(18, nutritionInfo.getCarbohydrate());
                    statement.bindLong(19, nutritionInfo.getFat());
                    if (nutritionInfo.getExtra() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, nutritionInfo.getExtra());
                    }
                    statement.bindLong(21, nutritionInfo.getFiber());
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                }
            }
        };
        categoryInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // Category rows are replaced whole on a key conflict, like recipes. The eight
                // placeholders match the column order that the category readers in this class
                // expect.
                return "INSERT OR REPLACE INTO `category` (`id`,`parentId`,`title`,`type`,`level`,`hasChildren`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                CategoryEntity category = (CategoryEntity) item;
                String id = category.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String parentId = category.parentId;
                if (parentId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, parentId);
                }
                String title = category.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                // type must be non-null because its code is read directly. The number stored here
                // is turned back into a CategoryType by fromCode in every category reader, and
                // hasChildren is stored as 1 or 0 and read back as a nonzero test.
                CategoryType type = category.type;
                statement.bindLong(4, type.code);
                statement.bindLong(5, category.level);
                statement.bindLong(6, (long) (category.hasChildren ? 1 : 0));
                Long createdDate = TypeConvertersKt.toEpochSeconds(category.createdDate);
                if (createdDate == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, createdDate);
                }
                Long updatedDate = TypeConvertersKt.toEpochSeconds(category.updatedDate);
                if (updatedDate == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, updatedDate);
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
        portionStepAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an unsaved step whose id is 0
                // lets SQLite assign the key of an integer primary key instead of writing row 0.
                // Any other id is written as given and, under OR REPLACE, overwrites an existing
                // step with that id.
                return "INSERT OR REPLACE INTO `recipe_portion_step` (`id`,`recipeId`,`groupId`,`index`,`text`,`headline`,`image`,`videoId`,`manualTimer`,`timerComment`,`timerMinutes`,`localIngredientIds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                RecipePortionStepEntity step = (RecipePortionStepEntity) item;
                // step.id is bound as a plain long; the nullif in the SQL is what gives 0 its
                // special meaning.
                statement.bindLong(1, step.id);
                String recipeId = step.recipeId;
                if (recipeId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, recipeId);
                }
                statement.bindLong(3, step.groupId);
                statement.bindLong(4, step.index);
                String text = step.text;
                if (text == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, text);
                }
                String headline = step.headline;
                if (headline == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, headline);
                }
                String image = step.image;
                if (image == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, image);
                }
                String videoId = step.videoId;
                if (videoId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, videoId);
                }
                // manualTimer is stored as 1 or 0, and fetchPortionSteps reads it back as true for
                // any nonzero value.
                statement.bindLong(9, (long) (step.manualTimer ? 1 : 0));
                String timerComment = step.timerComment;
                if (timerComment == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, timerComment);
                }
                statement.bindLong(11, step.timerMinutes);
                // The ingredient id list is stored as one JSON text column. Gson writes a null
                // list as the text null, and fetchPortionSteps parses the text back with Gson into
                // a list of strings. For example, the ids a and b are stored as ["a","b"] and come
                // back as a two-item list.
                List<String> localIngredientIds = step.localIngredientIds;
                String json = new Gson().toJson(localIngredientIds);
                statement.bindString(12, json);
            }
        };
        keywordSoundexAdapter = new KeywordSoundexInsertion(database, 1);
        highlightAdapter = new RecipeHighlightInsertion(database, 1);
        highlightCrossAdapter = new RecipeHighlightCrossInsertion(database, 1);
        moderatedAdapter = new RecipeModeratedInsertion(database, 1);
        moderatedCrossAdapter = new RecipesModeratedCrossInsertion(database, 1);
        completedAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // A second completion of the same recipe leaves the first row and its createdDate
                // untouched whenever the insert hits a key or unique constraint. observeCount and
                // the rank-count queries count the rows of this table.
                return "INSERT OR IGNORE INTO `recipe_completed` (`id`,`createdDate`) VALUES (?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                RecipeCompleted completed = (RecipeCompleted) item;
                String id = completed.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                Long createdDate = TypeConvertersKt.toEpochSeconds(completed.createdDate);
                if (createdDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, createdDate);
                }
            }
        };
        rankAdapter = new RecipeRankInsertion(database, 1);
        categoryRankAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // A conflicting repeat insert is dropped, so the first createdDate for that rank
                // stays. observeCount reports the number of rows in this table as trophies, and
                // loadAllPortions and observePortions list them.
                return "INSERT OR IGNORE INTO `recipe_category_rank` (`rank`,`createdDate`) VALUES (?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                RecipeCategoryRank categoryRank = (RecipeCategoryRank) item;
                statement.bindLong(1, categoryRank.rank);
                Long createdDate = TypeConvertersKt.toEpochSeconds(categoryRank.createdDate);
                if (createdDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, createdDate);
                }
            }
        };
        recentSearchAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // When the id conflicts, the existing row is replaced with the new saved time.
                // That moves the search to the top of observeAll's ORDER BY rr.saved DESC instead
                // of adding a duplicate entry.
                return "INSERT OR REPLACE INTO `recipe_recent_search` (`id`,`saved`) VALUES (?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                RecipeRecentSearchEntity recentSearch = (RecipeRecentSearchEntity) item;
                String id = recentSearch.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                Long saved = TypeConvertersKt.toEpochSeconds(recentSearch.saved);
                if (saved == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, saved);
                }
            }
        };
        progressAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // Saving progress again for a recipe whose id conflicts overwrites timestamp and
                // completedSteps together. completedSteps arrives already serialized on the
                // entity, and this adapter stores that string unchanged or binds NULL.
                return "INSERT OR REPLACE INTO `recipe_progress` (`recipeId`,`timestamp`,`completedSteps`) VALUES (?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                RecipeProgress progress = (RecipeProgress) item;
                String recipeId = progress.recipeId;
                if (recipeId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, recipeId);
                }
                Long timestamp = TypeConvertersKt.toEpochSeconds(progress.timestamp);
                if (timestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, timestamp);
                }
                String completedSteps = progress.completedStepsSerialized;
                if (completedSteps == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, completedSteps);
                }
            }
        };
        new HighlightDeleteQuery(database);
        recentSearchTrimQuery = new RecentSearchTrimQuery(database);
        progressDeleteQuery = new RecipeProgressDeleteQuery(database);
    }

    @Override
    public final Flow observeById(long id) {
        // Emits the recipes_moderated row with the given id and re-runs the query whenever any
        // listed table changes. The list also names category, favorite, recipe and the highlight
        // tables besides the one in the SELECT, so edits there also produce a new emission.
        // FirstVideoWithListQuery turns each cursor into the emitted value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recipes_moderated WHERE id = ?", 1);
        query.bindLong(1, id);
        String[] tables = {"category", "favorite", "recipe_highlight_cross", "recipe", "recipe_highlight",
                "recipes_moderated_cross", "recipes_moderated"};
        FirstVideoWithListQuery callable = new FirstVideoWithListQuery(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object insertRecipe(RecipeProgress progress, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.progressAdapter.insert(progress);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object insertTool(RecipePortionToolEntity tool, Continuation continuation) {
        InsertLinkCallable callable = new InsertLinkCallable(this, tool);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Flow observeAll() {
        // Selects only the 13 plain recipe columns, leaving out the nutrition columns, for at most
        // ten recent searches with the newest saved time first. The inner join drops recipes
        // without a recent-search row and searches whose id has no recipe. Both tables are
        // watched, so a new search or a recipe edit re-emits.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `r`.`id`, `r`.`title`, `r`.`createdDate`, `r`.`updatedDate`, `r`.`media`, `r`.`videoId`, `r`.`url`, `r`.`difficulty`, `r`.`cookingTime`, `r`.`workingTime`, `r`.`searchKeyWords`, `r`.`headline`, `r`.`mainCategoryId` FROM recipe r JOIN recipe_recent_search rr ON r.id = rr.id ORDER BY rr.saved DESC LIMIT 10 ",
                0);
        String[] tables = {"recipe", "recipe_recent_search"};
        RecipeSummaryQuery callable = new RecipeSummaryQuery(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object getIngredientsForPortion(String recipeId, long portionId, Continuation continuation) {
        // The inner SELECT DISTINCT collapses ingredient ids shared by several groups of the same
        // recipe and portion, so each ingredient row is returned once. For example, if groups A
        // and B of portion 2 both use ingredient 7, the subquery yields 7 once and one ingredient
        // row comes back. Both arguments are bound before execution, recipeId at 1 and portionId
        // at 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT ingredient.* FROM ingredient\n        JOIN (\n            SELECT DISTINCT recipe_portion_ingredient.ingredientId FROM recipe_portion_ingredient_group\n            JOIN recipe_portion_ingredient\n            ON recipe_portion_ingredient_group.id = recipe_portion_ingredient.groupId\n            WHERE recipe_portion_ingredient_group.recipeId = ? AND portionId = ?\n        ) AS portionIngredients\n        ON ingredient.id = portionIngredients.ingredientId\n    ",
                2);
        query.bindString(1, recipeId);
        query.bindLong(2, portionId);
        CancellationSignal signal = new CancellationSignal();
        RecipeListQuery2 callable = new RecipeListQuery2(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object deleteItem(RecipeRank rank, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.rankAdapter.insert(rank);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteRecipeProgress(String recipeId, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                SharedSQLiteStatement deleteQuery = dao.progressDeleteQuery;
                RoomDatabase db = dao.database;
                SupportSQLiteStatement statement = deleteQuery.acquire();
                if (recipeId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, recipeId);
                }
                Unit result;
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteQuery.release(statement);
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object getRecipe(String recipeId, Continuation<? super RecipeFullEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from recipe WHERE id = ?", 1);
        if (recipeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, recipeId);
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                RoomDatabase db = dao.database;
                // The true argument lets DBUtil return an in-memory copy of the rows. This method
                // walks the cursor twice and the fetch helpers run their own queries between the
                // walks, so the rows have to stay readable throughout.
                Cursor cursor = DBUtil.query(db, query, true, null);
                try {
                    // getColumnIndexOrThrow makes a mismatch between this code and the recipe
                    // table fail here, before any row is read, rather than reading a wrong column
                    // later.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int updatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
                    int mediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media");
                    int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int difficultyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "difficulty");
                    int cookingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookingTime");
                    int workingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingTime");
                    int searchKeyWordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchKeyWords");
                    int headlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "headline");
                    int mainCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainCategoryId");
                    int perUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perUnit");
                    int kjIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kj");
                    int kcalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kcal");
                    int proteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "protein");
                    int carbohydrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carbohydrate");
                    int fatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fat");
                    int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
                    int fiberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fiber");
                    // Single-object relations start as key to null and are overwritten by their
                    // fetcher; collection relations start as key to an empty list and are appended
                    // to. All are keyed by recipe id except mainCategories, keyed by
                    // mainCategoryId, and videos, keyed by videoId.
                    ArrayMap<String, FavoriteEntity> favorites = new ArrayMap<>();
                    ArrayMap<String, ArrayList<CategoryEntity>> categories = new ArrayMap<>();
                    ArrayMap<String, CategoryEntity> mainCategories = new ArrayMap<>();
                    ArrayMap<String, VideoEntity> videos = new ArrayMap<>();
                    ArrayMap<String, ArrayList<VideoEntity>> relatedVideos = new ArrayMap<>();
                    ArrayMap<String, ArrayList<RecipeCategoryEntity>> suggestedRecipes = new ArrayMap<>();
                    ArrayMap<String, ArrayList<RecipePortionFullEntity>> portions = new ArrayMap<>();
                    // The first walk only gathers keys. The containsKey guards keep an existing
                    // list rather than replacing it when a key repeats, and a null key is never
                    // added to any map.
                    while (cursor.moveToNext()) {
                        String favoriteKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        if (favoriteKey != null) {
                            favorites.put(favoriteKey, null);
                        }
                        String categoriesKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        if (categoriesKey != null && !categories.containsKey(categoriesKey)) {
                            categories.put(categoriesKey, new ArrayList<>());
                        }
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
                    // Rewinding lets the later moveToFirst start from a known position after every
                    // key has been collected.
                    cursor.moveToPosition(-1);
                    // Each fetch issues one IN query per batch for its map. fetchPortions goes on
                    // to groups, items, ingredients and videos, so this one call fills the whole
                    // portion tree for the recipe.
                    dao.fetchFavorites(favorites);
                    dao.fetchRecipeCategories(categories);
                    dao.fetchCategories(mainCategories);
                    dao.fetchVideos(videos);
                    dao.fetchRelatedVideos(relatedVideos);
                    dao.fetchSuggestedRecipes(suggestedRecipes);
                    dao.fetchPortions(portions);
                    // Only the first row is assembled, so with several matching rows the later
                    // ones would contribute keys to the maps but no entity.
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
                        // Eight NULL nutrition columns mean the recipe was written without a
                        // nutrition object, so nutritionInfo stays null. If any one column holds a
                        // value, the object is built and the integer fields are read with getInt
                        // and no null check.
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
                        // Lookups reuse the keys of the first walk. A key with no match stays null
                        // in the single-object maps (favorite, main category, video) and stays an
                        // empty list in the collection maps. A null recipe id, which was never
                        // added as a key, gets a fresh empty list for collections and null for
                        // singles.
                        FavoriteEntity favorite = favoriteKey != null ? favorites.get(favoriteKey) : null;
                        String categoriesKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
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
                    // The cursor is closed and the pooled query released on every exit: after
                    // building the entity, after returning null, or after an exception.
                    cursor.close();
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Flow observeByName(String categoryId) {
        // Up to five recipes linked to the category, newest createdDate first. The join passes
        // through category, so a cross row whose category row is missing is dropped. A null
        // categoryId binds NULL and matches nothing.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT r.* FROM recipe r JOIN recipe_category_cross rcc ON r.id = rcc.recipeId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? ORDER BY r.createdDate DESC LIMIT ? ",
                2);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        // The LIMIT placeholder is bound to 5 here, so callers cannot change the size of this
        // list.
        query.bindLong(2, 5);
        // favorite and category are watched besides the joined tables. RecipeWithDetailsListQuery
        // turns the rows into results; observeGroups, observeTools and observeByTitle reuse the
        // same callable with their own SELECT r.* queries.
        String[] tables = {"category", "favorite", "recipe", "recipe_category_cross"};
        RecipeWithDetailsListQuery callable = new RecipeWithDetailsListQuery(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object insertAll(List ids, Continuation continuation) {
        // Loads the categories whose ids are in the list. The IN list gets one placeholder per
        // element, bound in list order from index 1. For example, ids x, y and z give IN (?,?,?),
        // with x at 1 and z at 3. An empty list gives IN (), which SQLite accepts and which
        // matches no row.
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT * FROM category WHERE id in (");
        int size = ids.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int index = 1;
        for (String id : (List<String>) ids) {
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, id);
            }
            index++;
        }
        CancellationSignal signal = new CancellationSignal();
        CategoryListQuery callable = new CategoryListQuery(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object findAllByGroup(String recipeId, Continuation<? super List<ToolEntity>> continuation) {
        // Returns each tool used anywhere in the recipe's portions once, because DISTINCT
        // collapses repeats that come from several portions or groups. A null recipeId binds NULL
        // and gives an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT tool.* FROM recipe_portion_tool\n        JOIN tool\n        ON toolId = tool.id\n        WHERE recipeId = ?\n    ",
                1);
        if (recipeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, recipeId);
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = RecipeDao2.this.database;
                Cursor cursor = DBUtil.query(db, query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int updatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    // The list is pre-sized to the row count, and each row maps column by column
                    // into a ToolEntity. There is no ORDER BY, so sortOrder is read into the
                    // entity but does not order the list.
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
                    query.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object findPageByGroup(String parentId, int type, Continuation<? super List<CategoryEntity>> continuation) {
        // Returns the children of one category with the given type. A null parentId binds NULL,
        // and parentId = NULL is never true in SQL, so it returns an empty list; top-level
        // categories are read by findByLimit with IS NULL instead.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE parentId = ? and type = ?", 2);
        if (parentId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, parentId);
        }
        query.bindLong(2, type);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = RecipeDao2.this.database;
                Cursor cursor = DBUtil.query(db, query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasChildren");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int updatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String categoryParentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        int typeCode = cursor.getInt(typeIndex);
                        // fromCode turns the stored integer back into a CategoryType, the reverse
                        // of the code written by categoryInsertAdapter.
                        CategoryType categoryType = TypeConvertersKt.fromCode(typeCode);
                        int level = cursor.getInt(levelIndex);
                        boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex)));
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(updatedDateIndex) ? null : Long.valueOf(cursor.getLong(updatedDateIndex)));
                        list.add(new CategoryEntity(id, categoryParentId, title, categoryType, level, hasChildren, createdDate, updatedDate));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object insertIngredientGroup(RecipePortionIngredientGroupEntity group, Continuation continuation) {
        InsertStepCallable callable = new InsertStepCallable(this, group);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object trimRecentSearches(Continuation continuation) {
        TransactionRunCallable callable = new TransactionRunCallable(this);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertPortion(RecipePortionEntity portion, Continuation continuation) {
        InsertRecipeCallable callable = new InsertRecipeCallable(this, portion);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertRecipeCategoryCrossRef(RecipeCategoryCrossRef crossRef, Continuation continuation) {
        DeleteIngredientCallable callable = new DeleteIngredientCallable(this, crossRef);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object removeLabel(RecipeRecentSearchEntity recentSearch, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.recentSearchAdapter.insert(recentSearch);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Flow observeRecipeRankCount() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT rank, count \n        FROM (\n            SELECT \n                ifnull(rank, 0) AS rank, \n                (SELECT count(*) FROM recipe_completed) AS count \n            FROM recipe_rank \n\n            UNION \n\n            SELECT \n                0 AS rank, \n                (SELECT count(*) FROM recipe_completed) AS count\n        ) \n        ORDER BY rank DESC LIMIT 1\n    ",
                0);
        String[] tables = {"recipe_completed", "recipe_rank"};
        ImageQueryCallable callable = new ImageQueryCallable(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object insertBatch(List items, Continuation continuation) {
        BatchInsertCallable callable = new BatchInsertCallable(this, items);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertIngredient(RecipePortionIngredientEntity ingredient, Continuation continuation) {
        InsertCategoryCallable callable = new InsertCategoryCallable(this, ingredient);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object findOne(String categoryId, int type, Continuation<? super CategoryEntity> continuation) {
        // Returns the category only when both id and type match, so a category stored with another
        // type yields null. Only the first row is read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE id = ? and type = ?", 2);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        query.bindLong(2, type);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = RecipeDao2.this.database;
                Cursor cursor = DBUtil.query(db, query, false, null);
                CategoryEntity result = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasChildren");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int updatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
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
                    query.release();
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object getRecipeProgress(String recipeId, Continuation continuation) {
        // Reads the progress row for one recipe, and LoadRecipeProgressCallable converts it. The
        // table name is in double quotes, which SQLite treats as an identifier.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM \"recipe_progress\"\n        WHERE recipeId = ?\n    ", 1);
        if (recipeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, recipeId);
        }
        CancellationSignal signal = new CancellationSignal();
        LoadRecipeProgressCallable callable = new LoadRecipeProgressCallable(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object saveRecord(RecipeHighlightEntity highlight, Continuation continuation) {
        StepInsertCallable callable = new StepInsertCallable(this, highlight);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Flow observeCount() {
        // One row of four counts, each from its own scalar subquery, so an empty table contributes
        // 0 rather than removing the row. The flow watches exactly these four tables, and a change
        // to any of them re-emits all four counts.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT \n            (SELECT COUNT(*) FROM recipe_completed) as recipes, \n            (SELECT COUNT(*) FROM recipe_category_rank) as trophies, \n            (SELECT COUNT(*) FROM video_completed)  as videos,\n            (SELECT COUNT(*) FROM favorite) as favorites\n        ",
                0);
        String[] tables = {"recipe_completed", "recipe_category_rank", "video_completed", "favorite"};
        LoadCookingTimeCallable callable = new LoadCookingTimeCallable(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    /**
     * For each recipe id key, fills the pre-created list with the categories linked through
     * recipe_category_cross. Rows are appended, so entries already in a list stay, and a key with
     * no links keeps its empty list.
     */
    public final void fetchRecipeCategories(ArrayMap<String, ArrayList<CategoryEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Above 999 keys, RelationUtil splits the map into batches and calls back here for each,
        // so one IN list never binds more than 999 parameters, SQLite's traditional limit on host
        // parameters. The true flag marks the map values as collections.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, batch -> {
                fetchRecipeCategories(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `category`.`id` AS `id`,`category`.`parentId` AS `parentId`,`category`.`title` AS `title`,`category`.`type` AS `type`,`category`.`level` AS `level`,`category`.`hasChildren` AS `hasChildren`,`category`.`createdDate` AS `createdDate`,`category`.`updatedDate` AS `updatedDate`,_junction.`recipeId` FROM `recipe_category_cross` AS _junction INNER JOIN `category` ON (_junction.`categoryId` = `category`.`id`) WHERE _junction.`recipeId` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 8 is the junction's recipeId, selected after the eight category columns;
                // it picks the list to append to. A row whose key was not requested finds no list
                // and is skipped.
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

    /**
     * Replaces each category id's null placeholder with the matching category. Ids with no row
     * stay mapped to null, and keys are compared exactly as stored strings.
     */
    public final void fetchCategories(ArrayMap<String, CategoryEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, batch -> {
                fetchCategories(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`parentId`,`title`,`type`,`level`,`hasChildren`,`createdDate`,`updatedDate` FROM `category` WHERE `id` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The key column is found by name. If it is missing, the method returns with every
            // value unchanged instead of throwing.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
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
    public final Object insertToolGroup(RecipePortionToolGroupEntity toolGroup, Continuation continuation) {
        InsertHighlightCallable callable = new InsertHighlightCallable(this, toolGroup);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Fills favorites by recipe id: the value becomes a FavoriteEntity when a favorite row exists
     * for that id and stays null otherwise. getRecipe and the recipe-list fetchers attach this
     * value to each recipe.
     */
    public final void fetchFavorites(ArrayMap<String, FavoriteEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, batch -> {
                fetchFavorites(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`createdDate` FROM `favorite` WHERE `id` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                if (key != null && map.containsKey(key)) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    Long createdMillis = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
                    map.put(key, new FavoriteEntity(id, createdDate));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertRecipe(RecipeEntity recipe, Continuation continuation) {
        DeleteRecipeCallable callable = new DeleteRecipeCallable(this, recipe);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Replaces each ingredient id's placeholder with the ingredient row; ids with no row stay
     * null. fetchPortionIngredients calls it once per batch of portion ingredients.
     */
    public final void fetchIngredients(ArrayMap<String, IngredientEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, batch -> {
                fetchIngredients(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`title`,`description`,`image`,`shelfLifeText`,`shelfLife`,`createdDate`,`updatedDate`,`sortOrder` FROM `ingredient` WHERE `id` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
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
                    // shelfLife is stored as text and turned into a list by parseShelfLifeList;
                    // shelfLifeText is a separate column kept as plain text.
                    List shelfLife = TypeConvertersKt.parseShelfLifeList(shelfLifeValue);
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
    public final Object updateLabel(RecipesModeratedCrossRef crossRef, Continuation continuation) {
        TagInsertCallable callable = new TagInsertCallable(this, crossRef);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * For each recipe id, appends the recipes it suggests through recipe_recipe_cross, each
     * wrapped with its main category and favorite. The nested lookups run once per batch:
     * categories and favorites of all suggested recipes are gathered first and fetched together.
     */
    public final void fetchSuggestedRecipes(ArrayMap<String, ArrayList<RecipeCategoryEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, batch -> {
                fetchSuggestedRecipes(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `recipe`.`id` AS `id`,`recipe`.`title` AS `title`,`recipe`.`createdDate` AS `createdDate`,`recipe`.`updatedDate` AS `updatedDate`,`recipe`.`media` AS `media`,`recipe`.`videoId` AS `videoId`,`recipe`.`url` AS `url`,`recipe`.`difficulty` AS `difficulty`,`recipe`.`cookingTime` AS `cookingTime`,`recipe`.`workingTime` AS `workingTime`,`recipe`.`searchKeyWords` AS `searchKeyWords`,`recipe`.`headline` AS `headline`,`recipe`.`mainCategoryId` AS `mainCategoryId`,`recipe`.`perUnit` AS `perUnit`,`recipe`.`kj` AS `kj`,`recipe`.`kcal` AS `kcal`,`recipe`.`protein` AS `protein`,`recipe`.`carbohydrate` AS `carbohydrate`,`recipe`.`fat` AS `fat`,`recipe`.`extra` AS `extra`,`recipe`.`fiber` AS `fiber`,_junction.`recipeId` FROM `recipe_recipe_cross` AS _junction INNER JOIN `recipe` ON (_junction.`suggestedRecipeId` = `recipe`.`id`) WHERE _junction.`recipeId` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        // The cursor may be copied because it is walked twice, with fetchCategories and
        // fetchFavorites querying in between.
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            ArrayMap<String, CategoryEntity> categories = new ArrayMap<>();
            ArrayMap<String, FavoriteEntity> favorites = new ArrayMap<>();
            while (cursor.moveToNext()) {
                // Column 12 is the suggested recipe's mainCategoryId and column 0 its id; they key
                // the main-category and favorite lookups for each suggestion.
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
                // Column 21 is the junction's recipeId, the recipe that owns the suggestion, while
                // readRecipeRow reads the suggested recipe from columns 0 to 20. For example, a
                // cross row with recipeId A and suggestedRecipeId B adds recipe B to A's list.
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
    public final Object deletePortion(RecipeCategoryRank categoryRank, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.categoryRankAdapter.insert(categoryRank);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Same shape as fetchSuggestedRecipes but keyed by ingredient id through
     * ingredient_related_recipe: each ingredient's list receives the linked recipes, each with its
     * main category and favorite.
     */
    public final void fetchIngredientRelatedRecipes(ArrayMap<String, ArrayList<RecipeCategoryEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, batch -> {
                fetchIngredientRelatedRecipes(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `recipe`.`id` AS `id`,`recipe`.`title` AS `title`,`recipe`.`createdDate` AS `createdDate`,`recipe`.`updatedDate` AS `updatedDate`,`recipe`.`media` AS `media`,`recipe`.`videoId` AS `videoId`,`recipe`.`url` AS `url`,`recipe`.`difficulty` AS `difficulty`,`recipe`.`cookingTime` AS `cookingTime`,`recipe`.`workingTime` AS `workingTime`,`recipe`.`searchKeyWords` AS `searchKeyWords`,`recipe`.`headline` AS `headline`,`recipe`.`mainCategoryId` AS `mainCategoryId`,`recipe`.`perUnit` AS `perUnit`,`recipe`.`kj` AS `kj`,`recipe`.`kcal` AS `kcal`,`recipe`.`protein` AS `protein`,`recipe`.`carbohydrate` AS `carbohydrate`,`recipe`.`fat` AS `fat`,`recipe`.`extra` AS `extra`,`recipe`.`fiber` AS `fiber`,_junction.`ingredientId` FROM `ingredient_related_recipe` AS _junction INNER JOIN `recipe` ON (_junction.`recipeId` = `recipe`.`id`) WHERE _junction.`ingredientId` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            ArrayMap<String, CategoryEntity> categories = new ArrayMap<>();
            ArrayMap<String, FavoriteEntity> favorites = new ArrayMap<>();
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
                // Column 21 here is the junction's ingredientId, which selects the ingredient list
                // the recipe row joins.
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

    /**
     * Reads every recipe_category_rank row by position: the SELECT aliases fix rank at column 0
     * and createdDate at column 1, so no name lookup is needed. There is no ORDER BY, so row order
     * is not fixed.
     */
    @Override
    public final Object loadAllPortions(Continuation<? super List<RecipeCategoryRank>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `recipe_category_rank`.`rank` AS `rank`, `recipe_category_rank`.`createdDate` AS `createdDate` FROM recipe_category_rank",
                0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = RecipeDao2.this.database;
                Cursor cursor = DBUtil.query(db, query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int rank = cursor.getInt(0);
                        Long createdMillis = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdMillis);
                        list.add(new RecipeCategoryRank(rank, createdDate));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Recipe-list fetch keyed by highlight id through recipe_highlight_cross. Keys are bound with
     * keyAt(i) in index order, so placeholder i+1 carries the i-th key.
     */
    public final void fetchHighlightRecipes(LongSparseArray<ArrayList<RecipeCategoryEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, batch -> {
                fetchHighlightRecipes(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `recipe`.`id` AS `id`,`recipe`.`title` AS `title`,`recipe`.`createdDate` AS `createdDate`,`recipe`.`updatedDate` AS `updatedDate`,`recipe`.`media` AS `media`,`recipe`.`videoId` AS `videoId`,`recipe`.`url` AS `url`,`recipe`.`difficulty` AS `difficulty`,`recipe`.`cookingTime` AS `cookingTime`,`recipe`.`workingTime` AS `workingTime`,`recipe`.`searchKeyWords` AS `searchKeyWords`,`recipe`.`headline` AS `headline`,`recipe`.`mainCategoryId` AS `mainCategoryId`,`recipe`.`perUnit` AS `perUnit`,`recipe`.`kj` AS `kj`,`recipe`.`kcal` AS `kcal`,`recipe`.`protein` AS `protein`,`recipe`.`carbohydrate` AS `carbohydrate`,`recipe`.`fat` AS `fat`,`recipe`.`extra` AS `extra`,`recipe`.`fiber` AS `fiber`,_junction.`highlightId` FROM `recipe_highlight_cross` AS _junction INNER JOIN `recipe` ON (_junction.`recipeId` = `recipe`.`id`) WHERE _junction.`highlightId` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            ArrayMap<String, CategoryEntity> categories = new ArrayMap<>();
            ArrayMap<String, FavoriteEntity> favorites = new ArrayMap<>();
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
                // Column 21 is the junction's highlightId. map.get returns null for an id that was
                // not requested, and such rows are skipped.
                ArrayList<RecipeCategoryEntity> list = map.get(cursor.getLong(21));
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
        // The column order matches the recipe SELECT lists in the relation fetchers: 0 is id, 12
        // is mainCategoryId and 13 to 20 are the nutrition fields. Changing one of those SELECTs
        // means changing these indexes too.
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
        // nutritionInfo is null only when all eight nutrition columns are NULL, matching how
        // recipeInsertAdapter writes a missing object.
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
    public final Object insertRelatedVideo(RecipeRelatedVideo relatedVideo, Continuation continuation) {
        DeleteStepCallable callable = new DeleteStepCallable(this, relatedVideo);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Replaces each highlight id's value with the highlight and its recipes. Recipe lists are
     * first created for every returned highlight id and filled in one batched call, and only then
     * does the second walk build the entities.
     */
    public final void fetchHighlights(LongSparseArray<RecipeHighlightFullEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, false, batch -> {
                fetchHighlights(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`headline`,`postText` FROM `recipe_highlight` WHERE `id` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            LongSparseArray<ArrayList<RecipeCategoryEntity>> recipes = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                // Column 0 is the highlight id. It keys both the caller's map and the recipes map,
                // because recipes are looked up through recipe_highlight_cross by highlight id.
                long highlightId = cursor.getLong(0);
                if (!recipes.containsKey(highlightId)) {
                    recipes.put(highlightId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchHighlightRecipes(recipes);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyIndex);
                if (map.containsKey(key)) {
                    long id = cursor.getLong(0);
                    String headline = cursor.isNull(1) ? null : cursor.getString(1);
                    String postText = cursor.isNull(2) ? null : cursor.getString(2);
                    RecipeHighlightEntity highlight = new RecipeHighlightEntity(id, headline, postText);
                    ArrayList<RecipeCategoryEntity> list = recipes.get(cursor.getLong(0));
                    map.put(key, new RecipeHighlightFullEntity(highlight, list));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object updateAll(List ids, Continuation continuation) {
        DeleteHighlightsNotInCallable2 callable = new DeleteHighlightsNotInCallable2(this, ids);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * For each moderated entry id, appends the highlights linked through recipes_moderated_cross,
     * each carrying its own recipe list. The recipe lists for all highlights in the batch are
     * loaded by one fetchHighlightRecipes call.
     */
    public final void fetchModeratedHighlights(LongSparseArray<ArrayList<RecipeHighlightFullEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, batch -> {
                fetchModeratedHighlights(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `recipe_highlight`.`id` AS `id`,`recipe_highlight`.`headline` AS `headline`,`recipe_highlight`.`postText` AS `postText`,_junction.`recipesModeratedId` FROM `recipes_moderated_cross` AS _junction INNER JOIN `recipe_highlight` ON (_junction.`highlightId` = `recipe_highlight`.`id`) WHERE _junction.`recipesModeratedId` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            LongSparseArray<ArrayList<RecipeCategoryEntity>> recipes = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                long highlightId = cursor.getLong(0);
                if (!recipes.containsKey(highlightId)) {
                    recipes.put(highlightId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchHighlightRecipes(recipes);
            while (cursor.moveToNext()) {
                // Column 3 is the junction's recipesModeratedId, choosing the entry. A highlight
                // linked to several entries is built once per linking row and appended to each
                // list.
                ArrayList<RecipeHighlightFullEntity> list = map.get(cursor.getLong(3));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String headline = cursor.isNull(1) ? null : cursor.getString(1);
                    String postText = cursor.isNull(2) ? null : cursor.getString(2);
                    RecipeHighlightEntity highlight = new RecipeHighlightEntity(id, headline, postText);
                    ArrayList<RecipeCategoryEntity> recipeList = recipes.get(cursor.getLong(0));
                    list.add(new RecipeHighlightFullEntity(highlight, recipeList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Flow observeGroups() {
        // The five most recently favorited recipes, ordered by the favorite's createdDate rather
        // than the recipe's. Only recipes with a favorite row appear, and the limit is bound to 5.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT r.* FROM recipe r JOIN favorite f ON r.id = f.id ORDER by f.createdDate DESC  LIMIT ?",
                1);
        query.bindLong(1, 5);
        String[] tables = {"category", "favorite", "recipe"};
        RecipeWithDetailsListQuery callable = new RecipeWithDetailsListQuery(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    /**
     * For each recipe id, appends its portions, each with its ingredient, tool and step groups.
     * The three group fetchers each run once for every portion in the batch, and each descends
     * further, so one call builds the full portion tree.
     */
    public final void fetchPortions(ArrayMap<String, ArrayList<RecipePortionFullEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, batch -> {
                fetchPortions(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`recipeId`,`index`,`text`,`defaultPortion` FROM `recipe_portion` WHERE `recipeId` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "recipeId");
            if (keyIndex == -1) {
                return;
            }
            LongSparseArray<ArrayList<RecipePortionIngredientGroupFullEntity>> ingredientGroups = new LongSparseArray<>();
            LongSparseArray<ArrayList<RecipePortionToolGroupFullEntity>> toolGroups = new LongSparseArray<>();
            LongSparseArray<ArrayList<RecipePortionStepGroupFullEntity>> stepGroups = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                // All three group maps are keyed by the portion's id from column 0, because each
                // group fetcher selects its groups by portionId.
                long ingredientGroupKey = cursor.getLong(0);
                if (!ingredientGroups.containsKey(ingredientGroupKey)) {
                    ingredientGroups.put(ingredientGroupKey, new ArrayList<>());
                }
                long toolGroupKey = cursor.getLong(0);
                if (!toolGroups.containsKey(toolGroupKey)) {
                    toolGroups.put(toolGroupKey, new ArrayList<>());
                }
                long stepGroupKey = cursor.getLong(0);
                if (!stepGroups.containsKey(stepGroupKey)) {
                    stepGroups.put(stepGroupKey, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchIngredientGroups(ingredientGroups);
            fetchToolGroups(toolGroups);
            fetchStepGroups(stepGroups);
            while (cursor.moveToNext()) {
                // keyIndex points at recipeId, the column the portions were selected by, and
                // decides which recipe's list receives the portion.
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
                        ArrayList<RecipePortionIngredientGroupFullEntity> ingredientGroupList = ingredientGroups.get(cursor.getLong(0));
                        ArrayList<RecipePortionToolGroupFullEntity> toolGroupList = toolGroups.get(cursor.getLong(0));
                        ArrayList<RecipePortionStepGroupFullEntity> stepGroupList = stepGroups.get(cursor.getLong(0));
                        list.add(new RecipePortionFullEntity(portion, ingredientGroupList, toolGroupList, stepGroupList));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object getIngredients(String recipeId, long portionId, List localIngredientIds, Continuation continuation) {
        // Arguments are numbered recipeId at 1, portionId at 2 and the local ids from 3, so the
        // query declares size + 2 of them. For example, three local ids give IN (?,?,?) at indexes
        // 3 to 5 and five arguments in all. Only ingredients in the given recipe and portion whose
        // localIngredientId is listed are returned.
        StringBuilder builder = StringUtil.newStringBuilder().append("\n        SELECT i.* FROM recipe_portion_ingredient_group g\n        JOIN recipe_portion_ingredient i\n        ON g.id = i.groupId\n        WHERE g.recipeId = ? AND g.portionId = ? AND  \n            localIngredientId IN (");
        int size = localIngredientIds.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").append("\n").append("    ").toString(), size + 2);
        if (recipeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, recipeId);
        }
        query.bindLong(2, portionId);
        int index = 3;
        for (String localIngredientId : (List<String>) localIngredientIds) {
            if (localIngredientId == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, localIngredientId);
            }
            index++;
        }
        CancellationSignal signal = new CancellationSignal();
        IngredientListQuery callable = new IngredientListQuery(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    /**
     * For each ingredient group id, appends its portion ingredients, each paired with the
     * ingredient row it points at. Ingredient rows for the whole batch are gathered first and
     * fetched in one call.
     */
    public final void fetchPortionIngredients(LongSparseArray<ArrayList<RecipePortionIngredientFullEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, batch -> {
                fetchPortionIngredients(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`recipeId`,`groupId`,`index`,`text`,`ingredientId`,`localIngredientId` FROM `recipe_portion_ingredient` WHERE `groupId` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "groupId");
            if (keyIndex == -1) {
                return;
            }
            ArrayMap<String, IngredientEntity> ingredients = new ArrayMap<>();
            while (cursor.moveToNext()) {
                // Column 5 is ingredientId. A portion ingredient without one gets a null
                // ingredient and still appears in its group's list.
                String ingredientKey = cursor.isNull(5) ? null : cursor.getString(5);
                if (ingredientKey != null) {
                    ingredients.put(ingredientKey, null);
                }
            }
            cursor.moveToPosition(-1);
            fetchIngredients(ingredients);
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionIngredientFullEntity> list = map.get(cursor.getLong(keyIndex));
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
    public final Object processEntries(List entries, Continuation continuation) {
        // The entry list is handed to RecipeListInsertCallable unchanged and run on the
        // transaction path; this method does not copy or check it.
        RecipeListInsertCallable callable = new RecipeListInsertCallable(this, entries);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * For each portion id, appends its ingredient groups with their ingredients. Group ids
     * collected in the first walk key the batched fetchPortionIngredients call.
     */
    public final void fetchIngredientGroups(LongSparseArray<ArrayList<RecipePortionIngredientGroupFullEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, batch -> {
                fetchIngredientGroups(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`recipeId`,`portionId`,`index`,`headline` FROM `recipe_portion_ingredient_group` WHERE `portionId` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "portionId");
            if (keyIndex == -1) {
                return;
            }
            LongSparseArray<ArrayList<RecipePortionIngredientFullEntity>> ingredients = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                // Column 0 is the group id, which fetchPortionIngredients matches against
                // recipe_portion_ingredient.groupId.
                long groupId = cursor.getLong(0);
                if (!ingredients.containsKey(groupId)) {
                    ingredients.put(groupId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchPortionIngredients(ingredients);
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionIngredientGroupFullEntity> list = map.get(cursor.getLong(keyIndex));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String recipeId = cursor.isNull(1) ? null : cursor.getString(1);
                    long portionId = cursor.getLong(2);
                    int groupIndex = cursor.getInt(3);
                    String headline = cursor.isNull(4) ? null : cursor.getString(4);
                    RecipePortionIngredientGroupEntity group = new RecipePortionIngredientGroupEntity(id, recipeId, portionId, groupIndex, headline);
                    ArrayList<RecipePortionIngredientFullEntity> ingredientList = ingredients.get(cursor.getLong(0));
                    list.add(new RecipePortionIngredientGroupFullEntity(group, ingredientList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertStep(RecipePortionStepEntity step, Continuation continuation) {
        IngredientInsertCallable callable = new IngredientInsertCallable(this, step);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * For each step group id, appends its steps, each paired with the video named by its videoId.
     * Videos for the whole batch are gathered first and fetched in one call.
     */
    public final void fetchPortionSteps(LongSparseArray<ArrayList<RecipePortionStepFullEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, batch -> {
                fetchPortionSteps(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`recipeId`,`groupId`,`index`,`text`,`headline`,`image`,`videoId`,`manualTimer`,`timerComment`,`timerMinutes`,`localIngredientIds` FROM `recipe_portion_step` WHERE `groupId` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "groupId");
            if (keyIndex == -1) {
                return;
            }
            ArrayMap<String, VideoEntity> videos = new ArrayMap<>();
            while (cursor.moveToNext()) {
                // Column 7 is the step's videoId. Steps without one get a null video, and steps
                // sharing a video receive the same VideoEntity instance from the map.
                String videoKey = cursor.isNull(7) ? null : cursor.getString(7);
                if (videoKey != null) {
                    videos.put(videoKey, null);
                }
            }
            cursor.moveToPosition(-1);
            fetchVideos(videos);
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionStepFullEntity> list = map.get(cursor.getLong(keyIndex));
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
                    // StringListType supplies the generic list type Gson needs to read the JSON
                    // text back as strings. A NULL column or the text null both give a null list.
                    TypeToken<?> listType = new StringListType();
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
    public final Object replaceAll(List entities, Continuation continuation) {
        RecipeDeleteByIdsCallable callable = new RecipeDeleteByIdsCallable(this, entities);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * For each portion id, appends its step groups, each with its steps and their videos, using
     * one batched fetchPortionSteps call per batch.
     */
    public final void fetchStepGroups(LongSparseArray<ArrayList<RecipePortionStepGroupFullEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, batch -> {
                fetchStepGroups(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`recipeId`,`portionId`,`index`,`headline` FROM `recipe_portion_step_group` WHERE `portionId` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "portionId");
            if (keyIndex == -1) {
                return;
            }
            LongSparseArray<ArrayList<RecipePortionStepFullEntity>> steps = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                // Column 0 is the step group id, which fetchPortionSteps matches against
                // recipe_portion_step.groupId.
                long groupId = cursor.getLong(0);
                if (!steps.containsKey(groupId)) {
                    steps.put(groupId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchPortionSteps(steps);
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionStepGroupFullEntity> list = map.get(cursor.getLong(keyIndex));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String recipeId = cursor.isNull(1) ? null : cursor.getString(1);
                    long portionId = cursor.getLong(2);
                    int groupIndex = cursor.getInt(3);
                    String headline = cursor.isNull(4) ? null : cursor.getString(4);
                    RecipePortionStepGroupEntity group = new RecipePortionStepGroupEntity(id, recipeId, portionId, groupIndex, headline);
                    ArrayList<RecipePortionStepFullEntity> stepList = steps.get(cursor.getLong(0));
                    list.add(new RecipePortionStepGroupFullEntity(group, stepList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Flow observeTools() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT r.* FROM recipe r JOIN favorite f ON r.id = f.id ORDER by f.createdDate DESC", 0);
        String[] tables = {"category", "favorite", "recipe"};
        RecipeWithDetailsListQuery callable = new RecipeWithDetailsListQuery(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    /**
     * The leaf of the tool branch: no further relation is loaded, so the cursor is read once and
     * passed false for copying. toolId is kept as a string; the tool row itself is not attached
     * here.
     */
    public final void fetchPortionTools(LongSparseArray<ArrayList<RecipePortionToolEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, batch -> {
                fetchPortionTools(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`recipeId`,`groupId`,`index`,`text`,`toolId` FROM `recipe_portion_tool` WHERE `groupId` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "groupId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionToolEntity> list = map.get(cursor.getLong(keyIndex));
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
    public final Object findByQuery(String soundEx, Continuation continuation) {
        // soundEx is bound unchanged as the LIKE pattern, so any % or _ it contains act as
        // wildcards and a value without them matches only that code. SQLite's LIKE ignores ASCII
        // letter case by default.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from keyword_soundex where soundEx LIKE ?", 1);
        query.bindString(1, soundEx);
        CancellationSignal signal = new CancellationSignal();
        KeywordSoundExQuery callable = new KeywordSoundExQuery(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    /**
     * For each portion id, appends its tool groups with their tools, using one batched
     * fetchPortionTools call per batch.
     */
    public final void fetchToolGroups(LongSparseArray<ArrayList<RecipePortionToolGroupFullEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, batch -> {
                fetchToolGroups(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`recipeId`,`portionId`,`index`,`headline` FROM `recipe_portion_tool_group` WHERE `portionId` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "portionId");
            if (keyIndex == -1) {
                return;
            }
            LongSparseArray<ArrayList<RecipePortionToolEntity>> tools = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                // Column 0 is the tool group id, which fetchPortionTools matches against
                // recipe_portion_tool.groupId.
                long groupId = cursor.getLong(0);
                if (!tools.containsKey(groupId)) {
                    tools.put(groupId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            fetchPortionTools(tools);
            while (cursor.moveToNext()) {
                ArrayList<RecipePortionToolGroupFullEntity> list = map.get(cursor.getLong(keyIndex));
                if (list != null) {
                    long id = cursor.getLong(0);
                    String recipeId = cursor.isNull(1) ? null : cursor.getString(1);
                    long portionId = cursor.getLong(2);
                    int groupIndex = cursor.getInt(3);
                    String headline = cursor.isNull(4) ? null : cursor.getString(4);
                    RecipePortionToolGroupEntity group = new RecipePortionToolGroupEntity(id, recipeId, portionId, groupIndex, headline);
                    ArrayList<RecipePortionToolEntity> toolList = tools.get(cursor.getLong(0));
                    list.add(new RecipePortionToolGroupFullEntity(group, toolList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Flow form of loadAllPortions' query: every recipe_category_rank row, read again whenever
     * that table changes. FavoriteListQueryCallable converts the rows.
     */
    @Override
    public final Flow observePortions() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `recipe_category_rank`.`rank` AS `rank`, `recipe_category_rank`.`createdDate` AS `createdDate` FROM recipe_category_rank",
                0);
        String[] tables = {"recipe_category_rank"};
        FavoriteListQueryCallable callable = new FavoriteListQueryCallable(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    /**
     * Replaces each video id's placeholder with the video row; ids with no row stay null.
     * getRecipe uses it for the recipe's main video and fetchPortionSteps for step videos.
     */
    public final void fetchVideos(ArrayMap<String, VideoEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, batch -> {
                fetchVideos(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`name`,`videoType`,`description`,`createdDate`,`updatedDate`,`sortOrder`,`url`,`width`,`height`,`thumbnailUrl`,`duration`,`videoStreamId`,`searchKeyWords` FROM `video` WHERE `id` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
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
                    // duration is the only floating value; width and height are read as integers
                    // without a null check.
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
    public final Object upsertAll(List ids, Continuation continuation) {
        DeleteCategoriesByIdCallable callable = new DeleteCategoriesByIdCallable(this, ids);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * For each recipe id, appends the videos linked through recipe_related_video. A video linked
     * to two recipes is built twice, once for each list.
     */
    public final void fetchRelatedVideos(ArrayMap<String, ArrayList<VideoEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, batch -> {
                fetchRelatedVideos(batch);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `video`.`id` AS `id`,`video`.`name` AS `name`,`video`.`videoType` AS `videoType`,`video`.`description` AS `description`,`video`.`createdDate` AS `createdDate`,`video`.`updatedDate` AS `updatedDate`,`video`.`sortOrder` AS `sortOrder`,`video`.`url` AS `url`,`video`.`width` AS `width`,`video`.`height` AS `height`,`video`.`thumbnailUrl` AS `thumbnailUrl`,`video`.`duration` AS `duration`,`video`.`videoStreamId` AS `videoStreamId`,`video`.`searchKeyWords` AS `searchKeyWords`,_junction.`recipeId` FROM `recipe_related_video` AS _junction INNER JOIN `video` ON (_junction.`videoId` = `video`.`id`) WHERE _junction.`recipeId` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int index = 1;
        for (String key : keySet) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 14 is the junction's recipeId, selected after the fourteen video columns;
                // it chooses the list to append to.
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
    public final Object insertKeywordSoundex(KeywordSoundExEntity keywordSoundex, Continuation continuation) {
        RecipeDeleteCallable callable = new RecipeDeleteCallable(this, keywordSoundex);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * The UNION adds a constant row (0, count) to the rows from recipe_rank, and ORDER BY rank
     * DESC LIMIT 1 keeps the highest. For example, ranks 2 and 5 with 7 completed recipes give
     * (2,7), (5,7) and (0,7), so (5,7) is returned; an empty recipe_rank gives (0,7).
     * observeRecipeRankCount runs the same SQL as a Flow.
     */
    @Override
    public final Object loadFirst(Continuation<? super RecipeRankCount> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT rank, count \n        FROM (\n            SELECT \n                ifnull(rank, 0) AS rank, \n                (SELECT count(*) FROM recipe_completed) AS count \n            FROM recipe_rank \n\n            UNION \n\n            SELECT \n                0 AS rank, \n                (SELECT count(*) FROM recipe_completed) AS count\n        ) \n        ORDER BY rank DESC LIMIT 1\n    ",
                0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = RecipeDao2.this.database;
                Cursor cursor = DBUtil.query(db, query, false, null);
                RecipeRankCount rankCount;
                try {
                    // The constant row of the UNION means the query yields a row even when
                    // recipe_rank is empty, so this branch is taken whenever the query succeeds.
                    if (cursor.moveToFirst()) {
                        int rank = cursor.getInt(0);
                        int count = cursor.getInt(1);
                        rankCount = new RecipeRankCount(rank, count);
                    } else {
                        rankCount = null;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return rankCount;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object replaceGroup(RecipesModeratedEntity moderated, Continuation continuation) {
        ImageInsertCallable callable = new ImageInsertCallable(this, moderated);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertSuggestedRecipe(RecipeSuggestedRecipe suggestedRecipe, Continuation continuation) {
        DeleteTagCallable callable = new DeleteTagCallable(this, suggestedRecipe);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertStepGroup(RecipePortionStepGroupEntity stepGroup, Continuation continuation) {
        RecipeInsertCallable callable = new RecipeInsertCallable(this, stepGroup);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Flow observeByTitle(String categoryId) {
        // Same as observeByName without the limit: every recipe in the category, newest
        // createdDate first. categoryId goes to bindString with no null branch.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT r.* FROM recipe r JOIN recipe_category_cross rcc ON r.id = rcc.recipeId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? ORDER BY r.createdDate DESC",
                1);
        query.bindString(1, categoryId);
        String[] tables = {"category", "favorite", "recipe", "recipe_category_cross"};
        RecipeWithDetailsListQuery callable = new RecipeWithDetailsListQuery(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object deleteRecord(RecipeCompleted completed, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RecipeDao2 dao = RecipeDao2.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.completedAdapter.insert(completed);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object findByIds(String recipeId, List<String> categoryIds, Continuation<? super List<RankCategory>> continuation) {
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT c.id as thirdId, cc.id as secondId, ccc.id as firstId FROM recipe_category_cross rc JOIN category c on rc.categoryId = c.id LEFT OUTER JOIN category cc ON c.parentId = cc.id LEFT Outer JOIN category ccc on cc.parentId = ccc.id  where recipeId = ? AND (thirdId in (");
        int size = categoryIds.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") OR secondId in (");
        int size1 = categoryIds.size();
        StringUtil.appendPlaceholders(builder, size1);
        builder.append(") OR firstId in (");
        int size2 = categoryIds.size();
        StringUtil.appendPlaceholders(builder, size2);
        // The list is written three times, so there are 3 × size + 1 arguments. For example, two
        // category ids give seven: recipeId at 1, the third-level ids at 2 and 3, the second-level
        // at 4 and 5, the first-level at 6 and 7.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append("))").toString(), size + 1 + size1 + size2);
        if (recipeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, recipeId);
        }
        int thirdIndex = 2;
        for (String categoryId : categoryIds) {
            if (categoryId == null) {
                query.bindNull(thirdIndex);
            } else {
                query.bindString(thirdIndex, categoryId);
            }
            thirdIndex++;
        }
        // secondStart is size + 2 because index 1 holds recipeId and indexes 2 to size + 1 the
        // first copy of the list; firstIndex starts one full list later at secondStart + size.
        int secondStart = size + 2;
        Iterator<String> iterator = categoryIds.iterator();
        int secondIndex = secondStart;
        while (iterator.hasNext()) {
            String categoryId = iterator.next();
            if (categoryId == null) {
                query.bindNull(secondIndex);
            } else {
                query.bindString(secondIndex, categoryId);
            }
            secondIndex++;
        }
        int firstIndex = secondStart + size;
        for (String categoryId : categoryIds) {
            if (categoryId == null) {
                query.bindNull(firstIndex);
            } else {
                query.bindString(firstIndex, categoryId);
            }
            firstIndex++;
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = RecipeDao2.this.database;
                Cursor cursor = DBUtil.query(db, query, false, null);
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
                    query.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object searchByTitle(String match, Continuation continuation) {
        // Runs a full-text MATCH on recipe_fts and adds SQLite's matchinfo blob with the pcx
        // format as column mi beside the recipe columns. match is bound unchanged, so MATCH
        // operators inside it are applied.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT r.*, matchinfo(recipe_fts, 'pcx') as mi FROM recipe r JOIN recipe_fts fts on fts.id = r.id WHERE recipe_fts MATCH ? ",
                1);
        query.bindString(1, match);
        CancellationSignal signal = new CancellationSignal();
        RecipeListQuery callable = new RecipeListQuery(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object findByLimit(int type, Continuation<? super List<CategoryEntity>> continuation) {
        // Returns the top-level categories of one type: IS NULL finds rows with no parent, which
        // parentId = ? in findPageByGroup cannot match. Rows come back in the order SQLite returns
        // them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE parentId is NULL and type = ?", 1);
        query.bindLong(1, type);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = RecipeDao2.this.database;
                Cursor cursor = DBUtil.query(db, query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasChildren");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int updatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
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
                    query.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }
}
