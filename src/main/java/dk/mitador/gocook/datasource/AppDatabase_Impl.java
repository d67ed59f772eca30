/*
 * Declares the SQLite schema for recipes, categories, ingredients, tools, videos and per-user
 * state through Room, and hands out the data-access objects that run queries against it.
 * createOpenHelper wraps an anonymous RoomOpenHelper delegate that builds every table on a fresh
 * database, drops them for a destructive rebuild, switches on foreign keys at each open, and
 * checks the live schema table by table against the expected one. Three FTS4 external-content
 * tables mirror recipe, ingredient and video; triggers keep them in step, and these triggers are
 * removed before a migration runs and recreated after it. createInvalidationTracker names the same
 * tables so that observers are told about writes, with each FTS table mapped to its content table.
 * The four DAO getters each build their object once per database instance, and clearAllTables
 * empties the data tables in a single transaction.
 */
package dk.mitador.gocook.datasource;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.recipe.dao.FavoriteDao;
import app.recipe.dao.IngredientDaoImpl;
import app.recipe.dao.PantryDao;
import app.recipe.dao.RecipeDao;
import app.recipe.dao.RecipeDao2;
import app.recipe.dao.ShoppingDao;
import app.recipe.dao.SuggestionDao;
import app.recipe.dao.VideoDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dk.mitador.gocook.datasource.migration.MigrationV1ToV2;

/**
 * Concrete AppDatabase that the rest of the app reaches through the abstract getters below. A
 * single instance owns one open helper and one invalidation tracker, so the DAOs it creates share
 * that connection and that change tracking.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these four fields stays null until its getter first runs and then holds one DAO for
     * the life of this database. They are volatile so that the unsynchronized fast-path read in a
     * getter sees an object that another thread fully built inside synchronized(this), and never a
     * reference to a half-built one. This field holds a RecipeDao2, which getRecipeDao returns as
     * a RecipeDao.
     */
    public volatile RecipeDao2 recipeDao;
    /**
     * Holds the IngredientDaoImpl that getLexiconDao builds lazily and returns typed as PantryDao.
     */
    public volatile IngredientDaoImpl lexiconDao;
    /**
     * Holds the VideoDaoImpl that getVideoDao builds lazily and returns typed as ShoppingDao.
     */
    public volatile VideoDaoImpl videoDao;
    /**
     * Holds the FavoriteDao that getCategoryDao builds lazily and returns typed as SuggestionDao.
     */
    public volatile FavoriteDao categoryDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Maps each FTS table to its content table. The FTS rows change only through triggers
        // fired by writes to recipe, ingredient or video, so an observer of recipe_fts is tied to
        // writes on recipe. The capacity of 3 matches the three entries added below.
        HashMap<String, String> shadowTablesMap = new HashMap<>(3);
        shadowTablesMap.put("recipe_fts", "recipe");
        shadowTablesMap.put("ingredient_fts", "ingredient");
        shadowTablesMap.put("video_fts", "video");
        // The schema has no SQL views, so no view has to be expanded into the tables behind it,
        // and the map stays empty.
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Every table the tracker may report on, in the same order as createAllTables creates
        // them. An observer that names a table missing from this list is rejected, so a table
        // added to createAllTables and dropAllTables must be added here as well. Otherwise queries
        // that watch it do not refresh after writes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "recipe", "category", "recipe_category_cross", "recipe_related_video", "recipe_recipe_cross", "recipe_portion", "recipe_portion_ingredient_group", "recipe_portion_ingredient", "recipe_portion_tool_group", "recipe_portion_tool", "recipe_portion_step_group", "recipe_portion_step", "recipe_fts", "recipe_recent_search", "recipe_highlight", "recipe_highlight_cross", "recipes_moderated", "recipes_moderated_cross", "recipe_completed", "recipe_rank", "recipe_category_rank", "favorite", "ingredient", "ingredient_category_cross", "ingredient_related_recipe", "ingredient_fts", "ingredient_recent_search", "tool", "tool_category_cross", "lexicon_moderated", "lexicon_highlight", "lexicon_highlight_cross", "keyword_soundex", "video", "video_recent_search", "video_category_cross", "video_related_video", "video_related_recipe", "video_fts", "video_completed", "video_highlight", "video_highlight_cross", "videos_moderated", "videos_moderated_cross", "recipe_progress");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate takes the schema version, 2, and is called back by RoomOpenHelper at fixed
        // points. createAllTables runs on a fresh file. onPreMigrate and onPostMigrate bracket any
        // migrations. onValidateSchema checks the result. onOpen runs on every open, and
        // dropAllTables runs when the data must be discarded and rebuilt.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The primary key is a TEXT id, so SQLite still gives each row a hidden integer
                // rowid. The FTS triggers further down use that rowid, not id, as the docid.
                // Timing and nutrition columns differ in type: kj, protein, carbohydrate, fat and
                // fiber are nullable INTEGER, while kcal is nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `media` TEXT, `videoId` TEXT, `url` TEXT NOT NULL, `difficulty` TEXT NOT NULL, `cookingTime` INTEGER NOT NULL, `workingTime` INTEGER NOT NULL, `searchKeyWords` TEXT NOT NULL, `headline` TEXT NOT NULL, `mainCategoryId` TEXT NOT NULL, `perUnit` TEXT, `kj` INTEGER, `kcal` TEXT, `protein` INTEGER, `carbohydrate` INTEGER, `fat` INTEGER, `extra` TEXT, `fiber` INTEGER, PRIMARY KEY(`id`))");
                // parentId is nullable and not a foreign key, so a top-level category stores null
                // and nothing checks that a referenced parent row exists.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` TEXT NOT NULL, `parentId` TEXT, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `level` INTEGER NOT NULL, `hasChildren` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The composite primary key rejects a repeated pair: a second insert of (r1, c1)
                // conflicts, while (r1, c2) is accepted. There is no foreign key on either column,
                // so deleting a recipe or a category leaves its rows here in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_category_cross` (`recipeId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`recipeId`, `categoryId`))");
                // Only recipeId is a foreign key. With foreign keys switched on in onOpen,
                // deleting recipe r1 removes every recipe_related_video row whose recipeId is r1,
                // and videoId is never checked against the video table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_related_video` (`recipeId` TEXT NOT NULL, `videoId` TEXT NOT NULL, PRIMARY KEY(`recipeId`, `videoId`), FOREIGN KEY(`recipeId`) REFERENCES `recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Links a recipe to suggested recipes. Deleting the recipe named in recipeId
                // cascades here, but deleting the recipe named in suggestedRecipeId does not,
                // because that column has no foreign key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_recipe_cross` (`recipeId` TEXT NOT NULL, `suggestedRecipeId` TEXT NOT NULL, PRIMARY KEY(`recipeId`, `suggestedRecipeId`), FOREIGN KEY(`recipeId`) REFERENCES `recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The id is AUTOINCREMENT, so SQLite records the highest id used in
                // sqlite_sequence and never hands out a smaller one again, even after the rows are
                // deleted. Deleting the parent recipe removes its portions.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_portion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `defaultPortion` INTEGER NOT NULL, FOREIGN KEY(`recipeId`) REFERENCES `recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Unique on (recipeId, index): a recipe may hold at most one portion per position.
                // Two rows with ("r1", 0) make the second insert fail with a constraint error
                // unless the caller picks a conflict strategy that replaces or ignores it.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_recipeId_index` ON `recipe_portion` (`recipeId`, `index`)");
                // This table is the first link in a cascade chain. Deleting recipe r1 deletes its
                // recipe_portion rows, which deletes the ingredient, tool and step groups pointing
                // at those portions through portionId, which in turn deletes the items in each
                // group through groupId. headline is nullable here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_portion_ingredient_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `portionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `headline` TEXT, FOREIGN KEY(`portionId`) REFERENCES `recipe_portion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Group positions are unique per (recipeId, portionId, index), so two ingredient
                // groups of the same portion cannot share an index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_ingredient_group_recipeId_portionId_index` ON `recipe_portion_ingredient_group` (`recipeId`, `portionId`, `index`)");
                // The foreign key is on groupId only. recipeId is a plain copy used by the unique
                // index and is not checked against recipe. ingredientId may be null, while
                // localIngredientId is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_portion_ingredient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `ingredientId` TEXT, `localIngredientId` TEXT NOT NULL, FOREIGN KEY(`groupId`) REFERENCES `recipe_portion_ingredient_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_ingredient_recipeId_groupId_index` ON `recipe_portion_ingredient` (`recipeId`, `groupId`, `index`)");
                // Has the same shape as the ingredient groups: each tool group belongs to one
                // portion, cascades from it, and has a nullable headline.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_portion_tool_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `portionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `headline` TEXT, FOREIGN KEY(`portionId`) REFERENCES `recipe_portion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_tool_group_recipeId_portionId_index` ON `recipe_portion_tool_group` (`recipeId`, `portionId`, `index`)");
                // Each tool line belongs to one tool group and is deleted with it. toolId is
                // nullable and is not checked against the tool table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_portion_tool` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `toolId` TEXT, FOREIGN KEY(`groupId`) REFERENCES `recipe_portion_tool_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_tool_recipeId_groupId_index` ON `recipe_portion_tool` (`recipeId`, `groupId`, `index`)");
                // Unlike the ingredient and tool groups, headline is NOT NULL here, so inserting a
                // step group without a headline fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_portion_step_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `portionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `headline` TEXT NOT NULL, FOREIGN KEY(`portionId`) REFERENCES `recipe_portion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_step_group_recipeId_portionId_index` ON `recipe_portion_step_group` (`recipeId`, `portionId`, `index`)");
                // Each step belongs to one step group through groupId and cascades from it.
                // manualTimer and timerMinutes are required integers. timerComment, headline,
                // image and videoId may be null, and localIngredientIds is a required TEXT column
                // whose format this schema does not constrain.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_portion_step` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `headline` TEXT, `image` TEXT, `videoId` TEXT, `manualTimer` INTEGER NOT NULL, `timerComment` TEXT, `timerMinutes` INTEGER NOT NULL, `localIngredientIds` TEXT NOT NULL, FOREIGN KEY(`groupId`) REFERENCES `recipe_portion_step_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_step_recipeId_groupId_index` ON `recipe_portion_step` (`recipeId`, `groupId`, `index`)");
                // recipe_fts is an FTS4 index over recipe, created with content=recipe. It keeps
                // only its own index and reads column text from recipe by docid, which is the
                // rowid of the matching recipe row. notindexed=id stores the id without tokenizing
                // it. tokenize=icu with da_DK splits words by the ICU rules for Danish, so search
                // matching follows that locale.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `recipe_fts` USING FTS4(`id` TEXT NOT NULL, `title` TEXT NOT NULL, `searchKeyWords` TEXT NOT NULL, `headline` TEXT NOT NULL, tokenize=icu `da_DK`, content=`recipe`, notindexed=`id`)");
                // Runs before the recipe row changes, removing its index entry while the old text
                // is still in recipe. An external-content FTS4 table needs the old values at hand
                // to find the tokens it has to remove, so moving this delete after the update
                // would leave stale entries.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_BEFORE_UPDATE BEFORE UPDATE ON `recipe` BEGIN DELETE FROM `recipe_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_BEFORE_DELETE BEFORE DELETE ON `recipe` BEGIN DELETE FROM `recipe_fts` WHERE `docid`=OLD.`rowid`; END");
                // Re-indexes the row after an update. For example, renaming a recipe from "Boller"
                // to "Kage" first drops the tokens of "Boller" in the BEFORE UPDATE trigger, then
                // indexes "Kage" here under the same rowid.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_AFTER_UPDATE AFTER UPDATE ON `recipe` BEGIN INSERT INTO `recipe_fts`(`docid`, `id`, `title`, `searchKeyWords`, `headline`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`searchKeyWords`, NEW.`headline`); END");
                // Indexes each newly inserted recipe under its rowid. Without this trigger, a new
                // recipe would not be found by full-text search until it was updated.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_AFTER_INSERT AFTER INSERT ON `recipe` BEGIN INSERT INTO `recipe_fts`(`docid`, `id`, `title`, `searchKeyWords`, `headline`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`searchKeyWords`, NEW.`headline`); END");
                // One row per search text, which serves as the primary key. Saving the same text
                // again conflicts with the existing row, so callers must replace or ignore it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_recent_search` (`id` TEXT NOT NULL, `saved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // id is INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it the rowid
                // itself. An insert that leaves it out gets the current maximum plus one, and the
                // ids of deleted rows may be handed out again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_highlight` (`id` INTEGER NOT NULL, `headline` TEXT NOT NULL, `postText` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Deleting a highlight cascades to its cross rows. recipeId is not a foreign key,
                // so deleting a recipe leaves its highlight links in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_highlight_cross` (`highlightId` INTEGER NOT NULL, `recipeId` TEXT NOT NULL, PRIMARY KEY(`highlightId`, `recipeId`), FOREIGN KEY(`highlightId`) REFERENCES `recipe_highlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This table holds only an integer id. Deleting a row cascades into
                // recipes_moderated_cross.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipes_moderated` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The composite key prevents linking the same highlight to the same moderated set
                // twice. Only recipesModeratedId is a foreign key; highlightId is not checked
                // against recipe_highlight.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipes_moderated_cross` (`recipesModeratedId` INTEGER NOT NULL, `highlightId` INTEGER NOT NULL, PRIMARY KEY(`recipesModeratedId`, `highlightId`), FOREIGN KEY(`recipesModeratedId`) REFERENCES `recipes_moderated`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // At most one row per recipe id, because id is the primary key. createdDate is
                // stored as an INTEGER, and recording a completion a second time conflicts with
                // the existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_completed` (`id` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Maps an integer id to a rank. Both values are required, and there is one row per
                // id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_rank` (`id` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The primary key here is rank itself, so two rows cannot share a rank value, and
                // createdDate is the only other column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_category_rank` (`rank` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`rank`))");
                // One row per favourited id, with no foreign key, so the id is not checked against
                // recipe, video or any other table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The TEXT id is the primary key, and the hidden rowid serves as the docid for
                // ingredient_fts. image, shelfLifeText and shelfLife may be null, while sortOrder
                // is a required integer.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ingredient` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT, `shelfLifeText` TEXT, `shelfLife` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Same pattern as recipe_category_cross: the composite key blocks duplicate pairs,
                // and neither column is a foreign key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ingredient_category_cross` (`ingredientId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`ingredientId`, `categoryId`))");
                // Deleting an ingredient cascades to these links. recipeId is unchecked, so
                // deleting a recipe leaves them in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ingredient_related_recipe` (`ingredientId` TEXT NOT NULL, `recipeId` TEXT NOT NULL, PRIMARY KEY(`ingredientId`, `recipeId`), FOREIGN KEY(`ingredientId`) REFERENCES `ingredient`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // An FTS4 external-content index over ingredient, tokenized with the ICU rules for
                // Danish. Only title and description are searchable, because id is stored but not
                // indexed.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `ingredient_fts` USING FTS4(`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, tokenize=icu `da_DK`, content=`ingredient`, notindexed=`id`)");
                // These four triggers have the same structure as the recipe triggers: the BEFORE
                // UPDATE and BEFORE DELETE triggers remove the old entry while ingredient still
                // holds the old text, and the AFTER UPDATE and AFTER INSERT triggers add the new
                // one.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_BEFORE_UPDATE BEFORE UPDATE ON `ingredient` BEGIN DELETE FROM `ingredient_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_BEFORE_DELETE BEFORE DELETE ON `ingredient` BEGIN DELETE FROM `ingredient_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_AFTER_UPDATE AFTER UPDATE ON `ingredient` BEGIN INSERT INTO `ingredient_fts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_AFTER_INSERT AFTER INSERT ON `ingredient` BEGIN INSERT INTO `ingredient_fts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END");
                // Recent ingredient searches, one row per search text, with the same conflict rule
                // as recipe_recent_search.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ingredient_recent_search` (`id` TEXT NOT NULL, `saved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Same shape as ingredient but without shelf-life columns. No FTS table is built
                // over tool, so tools are not reachable through full-text search.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tool` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The first column is named ingredientId even though the table links tools to
                // categories. Any query or entity must use that column name as it stands. There is
                // no foreign key on either column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tool_category_cross` (`ingredientId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`ingredientId`, `categoryId`))");
                // Holds only an integer id, and no other table in this schema references it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lexicon_moderated` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Same layout as recipe_highlight: an integer id that is also the rowid, and two
                // required text columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lexicon_highlight` (`id` INTEGER NOT NULL, `headline` TEXT NOT NULL, `postText` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Deleting a lexicon highlight cascades here. lexiconId is TEXT and is not checked
                // against any table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lexicon_highlight_cross` (`highlightId` INTEGER NOT NULL, `lexiconId` TEXT NOT NULL, PRIMARY KEY(`highlightId`, `lexiconId`), FOREIGN KEY(`highlightId`) REFERENCES `lexicon_highlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Stores each keyword with its sound code. id is AUTOINCREMENT, so ids grow past
                // any deleted ones.
                db.execSQL("CREATE TABLE IF NOT EXISTS `keyword_soundex` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL, `soundEx` TEXT NOT NULL)");
                // Unique on the pair, so the same keyword can be stored with different sound
                // codes, and different keywords can share a sound code, but an exact repeat of a
                // pair is rejected.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_keyword_soundex_keyword_soundEx` ON `keyword_soundex` (`keyword`, `soundEx`)");
                // The TEXT id is the primary key, and the hidden rowid feeds video_fts. duration
                // is REAL, so it can hold fractional values, while width and height are integers.
                // description is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `videoType` TEXT NOT NULL, `description` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `duration` REAL NOT NULL, `videoStreamId` TEXT NOT NULL, `searchKeyWords` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_recent_search` (`id` TEXT NOT NULL, `saved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Unlike the recipe and ingredient category links, this table cascades from video,
                // so deleting a video removes its category rows. categoryId is not checked.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_category_cross` (`videoId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`videoId`, `categoryId`), FOREIGN KEY(`videoId`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Only the owning videoId cascades. A relatedVideoId pointing at a deleted video
                // stays in the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_related_video` (`videoId` TEXT NOT NULL, `relatedVideoId` TEXT NOT NULL, PRIMARY KEY(`videoId`, `relatedVideoId`), FOREIGN KEY(`videoId`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Links a video to recipes. Rows go away when the video is deleted, but not when
                // the recipe is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_related_recipe` (`videoId` TEXT NOT NULL, `recipeId` TEXT NOT NULL, PRIMARY KEY(`videoId`, `recipeId`), FOREIGN KEY(`videoId`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The FTS4 index over video searches name, description and searchKeyWords with the
                // same Danish ICU tokenizer. The content column description is nullable in video,
                // and the triggers copy whatever value the row holds.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `video_fts` USING FTS4(`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `searchKeyWords` TEXT NOT NULL, tokenize=icu `da_DK`, content=`video`, notindexed=`id`)");
                // These four triggers keep video_fts in step with video in the same order as the
                // recipe triggers: the old entry is removed before each update or delete, and the
                // new entry is added after each update or insert.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_UPDATE BEFORE UPDATE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_DELETE BEFORE DELETE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_UPDATE AFTER UPDATE ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `id`, `name`, `description`, `searchKeyWords`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`name`, NEW.`description`, NEW.`searchKeyWords`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_INSERT AFTER INSERT ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `id`, `name`, `description`, `searchKeyWords`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`name`, NEW.`description`, NEW.`searchKeyWords`); END");
                // One completion row per video id, with the same conflict rule as
                // recipe_completed.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_completed` (`id` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Same layout as recipe_highlight and lexicon_highlight.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_highlight` (`id` INTEGER NOT NULL, `headline` TEXT NOT NULL, `postText` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Deleting a video highlight cascades to its cross rows. videoId is not checked
                // against video.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_highlight_cross` (`highlightId` INTEGER NOT NULL, `videoId` TEXT NOT NULL, PRIMARY KEY(`highlightId`, `videoId`), FOREIGN KEY(`highlightId`) REFERENCES `video_highlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `videos_moderated` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `videos_moderated_cross` (`videosModeratedId` INTEGER NOT NULL, `highlightId` INTEGER NOT NULL, PRIMARY KEY(`videosModeratedId`, `highlightId`), FOREIGN KEY(`videosModeratedId`) REFERENCES `recipes_moderated`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // One progress row per recipe, keyed by recipeId, with no foreign key.
                // completedSteps is required TEXT whose format this schema does not constrain.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_progress` (`recipeId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `completedSteps` TEXT NOT NULL, PRIMARY KEY(`recipeId`))");
                // Bookkeeping table that RoomOpenHelper reads on every open to compare the stored
                // identity hash with the one this code expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in the row with id 42, which is where RoomOpenHelper
                // looks for it. INSERT OR REPLACE keeps exactly one such row. The literal must
                // equal the first hash passed to RoomOpenHelper at the end of the delegate, or the
                // next open fails because the data integrity cannot be verified.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fc872cea829b7340975ad530eb140c5')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Dropping a table also drops its indexes and triggers, and dropping an FTS
                // virtual table also removes its shadow tables, so no separate DROP TRIGGER or
                // DROP INDEX is needed. room_master_table is not dropped; createAllTables replaces
                // its row when the schema is rebuilt.
                db.execSQL("DROP TABLE IF EXISTS `recipe`");
                db.execSQL("DROP TABLE IF EXISTS `category`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_category_cross`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_related_video`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_recipe_cross`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_portion`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_portion_ingredient_group`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_portion_ingredient`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_portion_tool_group`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_portion_tool`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_portion_step_group`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_portion_step`");
                // Drops the recipe full-text index. The recipe sync triggers are already gone at
                // this point, because they were dropped along with recipe.
                db.execSQL("DROP TABLE IF EXISTS `recipe_fts`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_recent_search`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_highlight`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_highlight_cross`");
                db.execSQL("DROP TABLE IF EXISTS `recipes_moderated`");
                db.execSQL("DROP TABLE IF EXISTS `recipes_moderated_cross`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_completed`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_rank`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_category_rank`");
                db.execSQL("DROP TABLE IF EXISTS `favorite`");
                db.execSQL("DROP TABLE IF EXISTS `ingredient`");
                db.execSQL("DROP TABLE IF EXISTS `ingredient_category_cross`");
                db.execSQL("DROP TABLE IF EXISTS `ingredient_related_recipe`");
                db.execSQL("DROP TABLE IF EXISTS `ingredient_fts`");
                db.execSQL("DROP TABLE IF EXISTS `ingredient_recent_search`");
                db.execSQL("DROP TABLE IF EXISTS `tool`");
                db.execSQL("DROP TABLE IF EXISTS `tool_category_cross`");
                db.execSQL("DROP TABLE IF EXISTS `lexicon_moderated`");
                db.execSQL("DROP TABLE IF EXISTS `lexicon_highlight`");
                db.execSQL("DROP TABLE IF EXISTS `lexicon_highlight_cross`");
                db.execSQL("DROP TABLE IF EXISTS `keyword_soundex`");
                db.execSQL("DROP TABLE IF EXISTS `video`");
                db.execSQL("DROP TABLE IF EXISTS `video_recent_search`");
                db.execSQL("DROP TABLE IF EXISTS `video_category_cross`");
                db.execSQL("DROP TABLE IF EXISTS `video_related_video`");
                db.execSQL("DROP TABLE IF EXISTS `video_related_recipe`");
                db.execSQL("DROP TABLE IF EXISTS `video_fts`");
                db.execSQL("DROP TABLE IF EXISTS `video_completed`");
                db.execSQL("DROP TABLE IF EXISTS `video_highlight`");
                db.execSQL("DROP TABLE IF EXISTS `video_highlight_cross`");
                db.execSQL("DROP TABLE IF EXISTS `videos_moderated`");
                db.execSQL("DROP TABLE IF EXISTS `videos_moderated_cross`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_progress`");
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Records this connection as the one RoomDatabase uses for its transactions and
                // queries. It has to be set before the tracker and the callbacks below use the
                // database.
                AppDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        // Callbacks registered on the database builder run last, so they see
                        // foreign keys switched on and change tracking active.
                        callback.onOpen(db);
                    }
                }
            }

            // Runs after every migration step and puts back the FTS sync triggers that
            // onPreMigrate removed.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
                // These twelve statements repeat the trigger statements in createAllTables word
                // for word. Editing one copy without the other would leave a migrated database
                // with different sync triggers than a freshly created one. IF NOT EXISTS makes
                // each statement a no-op when the trigger is already there.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_BEFORE_UPDATE BEFORE UPDATE ON `recipe` BEGIN DELETE FROM `recipe_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_BEFORE_DELETE BEFORE DELETE ON `recipe` BEGIN DELETE FROM `recipe_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_AFTER_UPDATE AFTER UPDATE ON `recipe` BEGIN INSERT INTO `recipe_fts`(`docid`, `id`, `title`, `searchKeyWords`, `headline`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`searchKeyWords`, NEW.`headline`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_AFTER_INSERT AFTER INSERT ON `recipe` BEGIN INSERT INTO `recipe_fts`(`docid`, `id`, `title`, `searchKeyWords`, `headline`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`searchKeyWords`, NEW.`headline`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_BEFORE_UPDATE BEFORE UPDATE ON `ingredient` BEGIN DELETE FROM `ingredient_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_BEFORE_DELETE BEFORE DELETE ON `ingredient` BEGIN DELETE FROM `ingredient_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_AFTER_UPDATE AFTER UPDATE ON `ingredient` BEGIN INSERT INTO `ingredient_fts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_AFTER_INSERT AFTER INSERT ON `ingredient` BEGIN INSERT INTO `ingredient_fts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_UPDATE BEFORE UPDATE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_DELETE BEFORE DELETE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_UPDATE AFTER UPDATE ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `id`, `name`, `description`, `searchKeyWords`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`name`, NEW.`description`, NEW.`searchKeyWords`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_INSERT AFTER INSERT ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `id`, `name`, `description`, `searchKeyWords`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`name`, NEW.`description`, NEW.`searchKeyWords`); END");
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes the FTS content-sync triggers so that migration statements run without
                // them. The writes a migration makes to recipe, ingredient or video therefore do
                // not touch the FTS tables through these triggers while the schema is changing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected schema of every table with the one found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected columns of recipe, keyed by name. Each Column takes the name, the
                // declared type, whether the column is NOT NULL, and its 1-based position in the
                // primary key, where 0 means it is not part of the key. It also takes a default
                // value (none here) and a marker for where the column definition comes from. The
                // capacity of 21 matches the number of columns.
                HashMap _columnsRecipe = new HashMap(21);
                // id is position 1 of the primary key and NOT NULL, matching PRIMARY KEY(id) in
                // the CREATE statement. If the NOT NULL flags or positions disagree with the live
                // table, validation fails on this table.
                _columnsRecipe.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRecipe.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
                // media is false for NOT NULL because the CREATE statement declares it as plain
                // TEXT. A change to nullability has to be made both in the DDL and here.
                _columnsRecipe.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("difficulty", new TableInfo.Column("difficulty", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("cookingTime", new TableInfo.Column("cookingTime", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("workingTime", new TableInfo.Column("workingTime", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("searchKeyWords", new TableInfo.Column("searchKeyWords", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("mainCategoryId", new TableInfo.Column("mainCategoryId", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("perUnit", new TableInfo.Column("perUnit", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("kj", new TableInfo.Column("kj", "INTEGER", false, 0, null, 1));
                _columnsRecipe.put("kcal", new TableInfo.Column("kcal", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("protein", new TableInfo.Column("protein", "INTEGER", false, 0, null, 1));
                _columnsRecipe.put("carbohydrate", new TableInfo.Column("carbohydrate", "INTEGER", false, 0, null, 1));
                _columnsRecipe.put("fat", new TableInfo.Column("fat", "INTEGER", false, 0, null, 1));
                _columnsRecipe.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("fiber", new TableInfo.Column("fiber", "INTEGER", false, 0, null, 1));
                // recipe has no foreign keys and no indexes, so both expected sets are empty. A
                // live table with any foreign key or index would not match.
                HashSet _foreignKeysRecipe = new HashSet(0);
                HashSet _indicesRecipe = new HashSet(0);
                TableInfo _infoRecipe = new TableInfo("recipe", _columnsRecipe, _foreignKeysRecipe, _indicesRecipe);
                // Reads the live definition of the table from the database, that is, its columns,
                // foreign keys and indexes, for comparison with the expected TableInfo.
                TableInfo _existingRecipe = TableInfo.read(db, "recipe");
                // The comparison covers the table name, every column with its type, nullability
                // and key position, and the foreign keys and indexes. A single difference, such as
                // kcal stored as INTEGER instead of TEXT, makes validation fail here.
                if (!_infoRecipe.equals(_existingRecipe)) {
                    // Returns at the first table that differs, so later tables are not checked and
                    // only one mismatch is reported at a time. The message names the table, the
                    // model class name, and the expected and found definitions, and RoomOpenHelper
                    // stops the open with it.
                    return new RoomOpenHelper.ValidationResult(false, "recipe(dk.mitador.gocook.datasource.model.RecipeEntity).\n Expected:\n" + _infoRecipe + "\n Found:\n" + _existingRecipe);
                }
                // The category table is checked next in the same way. parentId is the only column
                // expected to be nullable.
                HashMap _columnsCategory = new HashMap(8);
                _columnsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCategory.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
                _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsCategory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("hasChildren", new TableInfo.Column("hasChildren", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysCategory = new HashSet(0);
                HashSet _indicesCategory = new HashSet(0);
                TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                TableInfo _existingCategory = TableInfo.read(db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(dk.mitador.gocook.datasource.model.CategoryEntity).\n Expected:\n" + _infoCategory + "\n Found:\n" + _existingCategory);
                }
                HashMap _columnsRecipeCategoryCross = new HashMap(2);
                _columnsRecipeCategoryCross.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 1, null, 1));
                // categoryId has primary key position 2, so the expected key is (recipeId,
                // categoryId) in that order. Swapping the order in the DDL would fail this check.
                _columnsRecipeCategoryCross.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysRecipeCategoryCross = new HashSet(0);
                HashSet _indicesRecipeCategoryCross = new HashSet(0);
                TableInfo _infoRecipeCategoryCross = new TableInfo("recipe_category_cross", _columnsRecipeCategoryCross, _foreignKeysRecipeCategoryCross, _indicesRecipeCategoryCross);
                TableInfo _existingRecipeCategoryCross = TableInfo.read(db, "recipe_category_cross");
                if (!_infoRecipeCategoryCross.equals(_existingRecipeCategoryCross)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_category_cross(dk.mitador.gocook.datasource.model.RecipeCategoryCrossRef).\n Expected:\n" + _infoRecipeCategoryCross + "\n Found:\n" + _existingRecipeCategoryCross);
                }
                HashMap _columnsRecipeRelatedVideo = new HashMap(2);
                _columnsRecipeRelatedVideo.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 1, null, 1));
                _columnsRecipeRelatedVideo.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysRecipeRelatedVideo = new HashSet(1);
                // Each ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns, and the referenced columns. This one must match the
                // CASCADE and NO ACTION clauses written on recipe_related_video.
                _foreignKeysRecipeRelatedVideo.add(new TableInfo.ForeignKey("recipe", "CASCADE", "NO ACTION", Arrays.asList("recipeId"), Arrays.asList("id")));
                HashSet _indicesRecipeRelatedVideo = new HashSet(0);
                TableInfo _infoRecipeRelatedVideo = new TableInfo("recipe_related_video", _columnsRecipeRelatedVideo, _foreignKeysRecipeRelatedVideo, _indicesRecipeRelatedVideo);
                TableInfo _existingRecipeRelatedVideo = TableInfo.read(db, "recipe_related_video");
                if (!_infoRecipeRelatedVideo.equals(_existingRecipeRelatedVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_related_video(dk.mitador.gocook.datasource.model.RecipeRelatedVideo).\n Expected:\n" + _infoRecipeRelatedVideo + "\n Found:\n" + _existingRecipeRelatedVideo);
                }
                HashMap _columnsRecipeRecipeCross = new HashMap(2);
                _columnsRecipeRecipeCross.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 1, null, 1));
                _columnsRecipeRecipeCross.put("suggestedRecipeId", new TableInfo.Column("suggestedRecipeId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysRecipeRecipeCross = new HashSet(1);
                _foreignKeysRecipeRecipeCross.add(new TableInfo.ForeignKey("recipe", "CASCADE", "NO ACTION", Arrays.asList("recipeId"), Arrays.asList("id")));
                HashSet _indicesRecipeRecipeCross = new HashSet(0);
                TableInfo _infoRecipeRecipeCross = new TableInfo("recipe_recipe_cross", _columnsRecipeRecipeCross, _foreignKeysRecipeRecipeCross, _indicesRecipeRecipeCross);
                TableInfo _existingRecipeRecipeCross = TableInfo.read(db, "recipe_recipe_cross");
                if (!_infoRecipeRecipeCross.equals(_existingRecipeRecipeCross)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_recipe_cross(dk.mitador.gocook.datasource.model.RecipeSuggestedRecipe).\n Expected:\n" + _infoRecipeRecipeCross + "\n Found:\n" + _existingRecipeRecipeCross);
                }
                // recipe_portion is the first checked table with both a foreign key and an index.
                // Its id is an INTEGER key at position 1 and NOT NULL, like the AUTOINCREMENT
                // column in the DDL.
                HashMap _columnsRecipePortion = new HashMap(5);
                _columnsRecipePortion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipePortion.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 0, null, 1));
                _columnsRecipePortion.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsRecipePortion.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsRecipePortion.put("defaultPortion", new TableInfo.Column("defaultPortion", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysRecipePortion = new HashSet(1);
                _foreignKeysRecipePortion.add(new TableInfo.ForeignKey("recipe", "CASCADE", "NO ACTION", Arrays.asList("recipeId"), Arrays.asList("id")));
                HashSet _indicesRecipePortion = new HashSet(1);
                // Each Index takes the index name, whether it is unique, its columns in order, and
                // the sort order of each column. The name must equal the one in the CREATE UNIQUE
                // INDEX statement, or the comparison fails even when the columns are identical.
                _indicesRecipePortion.add(new TableInfo.Index("index_recipe_portion_recipeId_index", true, Arrays.asList("recipeId", "index"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoRecipePortion = new TableInfo("recipe_portion", _columnsRecipePortion, _foreignKeysRecipePortion, _indicesRecipePortion);
                TableInfo _existingRecipePortion = TableInfo.read(db, "recipe_portion");
                if (!_infoRecipePortion.equals(_existingRecipePortion)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_portion(dk.mitador.gocook.datasource.model.RecipePortionEntity).\n Expected:\n" + _infoRecipePortion + "\n Found:\n" + _existingRecipePortion);
                }
                // The three group tables (ingredient, tool and step) are checked with the same
                // structure: a foreign key on portionId to recipe_portion and a unique
                // three-column index.
                HashMap _columnsRecipePortionIngredientGroup = new HashMap(5);
                _columnsRecipePortionIngredientGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipePortionIngredientGroup.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 0, null, 1));
                _columnsRecipePortionIngredientGroup.put("portionId", new TableInfo.Column("portionId", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionIngredientGroup.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                // headline is expected to be nullable for ingredient groups. The step group check
                // below expects it to be NOT NULL, matching their different CREATE statements.
                _columnsRecipePortionIngredientGroup.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysRecipePortionIngredientGroup = new HashSet(1);
                _foreignKeysRecipePortionIngredientGroup.add(new TableInfo.ForeignKey("recipe_portion", "CASCADE", "NO ACTION", Arrays.asList("portionId"), Arrays.asList("id")));
                HashSet _indicesRecipePortionIngredientGroup = new HashSet(1);
                _indicesRecipePortionIngredientGroup.add(new TableInfo.Index("index_recipe_portion_ingredient_group_recipeId_portionId_index", true, Arrays.asList("recipeId", "portionId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo _infoRecipePortionIngredientGroup = new TableInfo("recipe_portion_ingredient_group", _columnsRecipePortionIngredientGroup, _foreignKeysRecipePortionIngredientGroup, _indicesRecipePortionIngredientGroup);
                TableInfo _existingRecipePortionIngredientGroup = TableInfo.read(db, "recipe_portion_ingredient_group");
                if (!_infoRecipePortionIngredientGroup.equals(_existingRecipePortionIngredientGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_portion_ingredient_group(dk.mitador.gocook.datasource.model.RecipePortionIngredientGroupEntity).\n Expected:\n" + _infoRecipePortionIngredientGroup + "\n Found:\n" + _existingRecipePortionIngredientGroup);
                }
                // The expected columns for recipe_portion_ingredient. The only column without NOT
                // NULL is ingredientId.
                HashMap _columnsRecipePortionIngredient = new HashMap(7);
                _columnsRecipePortionIngredient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipePortionIngredient.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 0, null, 1));
                _columnsRecipePortionIngredient.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionIngredient.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionIngredient.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsRecipePortionIngredient.put("ingredientId", new TableInfo.Column("ingredientId", "TEXT", false, 0, null, 1));
                _columnsRecipePortionIngredient.put("localIngredientId", new TableInfo.Column("localIngredientId", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysRecipePortionIngredient = new HashSet(1);
                // The ingredient rows cascade from their group through groupId, which is the
                // second link of the recipe → portion → group → item chain.
                _foreignKeysRecipePortionIngredient.add(new TableInfo.ForeignKey("recipe_portion_ingredient_group", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")));
                HashSet _indicesRecipePortionIngredient = new HashSet(1);
                _indicesRecipePortionIngredient.add(new TableInfo.Index("index_recipe_portion_ingredient_recipeId_groupId_index", true, Arrays.asList("recipeId", "groupId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo _infoRecipePortionIngredient = new TableInfo("recipe_portion_ingredient", _columnsRecipePortionIngredient, _foreignKeysRecipePortionIngredient, _indicesRecipePortionIngredient);
                TableInfo _existingRecipePortionIngredient = TableInfo.read(db, "recipe_portion_ingredient");
                if (!_infoRecipePortionIngredient.equals(_existingRecipePortionIngredient)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_portion_ingredient(dk.mitador.gocook.datasource.model.RecipePortionIngredientEntity).\n Expected:\n" + _infoRecipePortionIngredient + "\n Found:\n" + _existingRecipePortionIngredient);
                }
                HashMap _columnsRecipePortionToolGroup = new HashMap(5);
                _columnsRecipePortionToolGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipePortionToolGroup.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 0, null, 1));
                _columnsRecipePortionToolGroup.put("portionId", new TableInfo.Column("portionId", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionToolGroup.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionToolGroup.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysRecipePortionToolGroup = new HashSet(1);
                _foreignKeysRecipePortionToolGroup.add(new TableInfo.ForeignKey("recipe_portion", "CASCADE", "NO ACTION", Arrays.asList("portionId"), Arrays.asList("id")));
                HashSet _indicesRecipePortionToolGroup = new HashSet(1);
                _indicesRecipePortionToolGroup.add(new TableInfo.Index("index_recipe_portion_tool_group_recipeId_portionId_index", true, Arrays.asList("recipeId", "portionId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo _infoRecipePortionToolGroup = new TableInfo("recipe_portion_tool_group", _columnsRecipePortionToolGroup, _foreignKeysRecipePortionToolGroup, _indicesRecipePortionToolGroup);
                TableInfo _existingRecipePortionToolGroup = TableInfo.read(db, "recipe_portion_tool_group");
                if (!_infoRecipePortionToolGroup.equals(_existingRecipePortionToolGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_portion_tool_group(dk.mitador.gocook.datasource.model.RecipePortionToolGroupEntity).\n Expected:\n" + _infoRecipePortionToolGroup + "\n Found:\n" + _existingRecipePortionToolGroup);
                }
                HashMap _columnsRecipePortionTool = new HashMap(6);
                _columnsRecipePortionTool.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipePortionTool.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 0, null, 1));
                _columnsRecipePortionTool.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionTool.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionTool.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsRecipePortionTool.put("toolId", new TableInfo.Column("toolId", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysRecipePortionTool = new HashSet(1);
                _foreignKeysRecipePortionTool.add(new TableInfo.ForeignKey("recipe_portion_tool_group", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")));
                HashSet _indicesRecipePortionTool = new HashSet(1);
                _indicesRecipePortionTool.add(new TableInfo.Index("index_recipe_portion_tool_recipeId_groupId_index", true, Arrays.asList("recipeId", "groupId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo _infoRecipePortionTool = new TableInfo("recipe_portion_tool", _columnsRecipePortionTool, _foreignKeysRecipePortionTool, _indicesRecipePortionTool);
                TableInfo _existingRecipePortionTool = TableInfo.read(db, "recipe_portion_tool");
                if (!_infoRecipePortionTool.equals(_existingRecipePortionTool)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_portion_tool(dk.mitador.gocook.datasource.model.RecipePortionToolEntity).\n Expected:\n" + _infoRecipePortionTool + "\n Found:\n" + _existingRecipePortionTool);
                }
                HashMap _columnsRecipePortionStepGroup = new HashMap(5);
                _columnsRecipePortionStepGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipePortionStepGroup.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 0, null, 1));
                _columnsRecipePortionStepGroup.put("portionId", new TableInfo.Column("portionId", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionStepGroup.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                // Here headline is true for NOT NULL, which mirrors the step group DDL and differs
                // from the ingredient and tool groups.
                _columnsRecipePortionStepGroup.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysRecipePortionStepGroup = new HashSet(1);
                _foreignKeysRecipePortionStepGroup.add(new TableInfo.ForeignKey("recipe_portion", "CASCADE", "NO ACTION", Arrays.asList("portionId"), Arrays.asList("id")));
                HashSet _indicesRecipePortionStepGroup = new HashSet(1);
                _indicesRecipePortionStepGroup.add(new TableInfo.Index("index_recipe_portion_step_group_recipeId_portionId_index", true, Arrays.asList("recipeId", "portionId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo _infoRecipePortionStepGroup = new TableInfo("recipe_portion_step_group", _columnsRecipePortionStepGroup, _foreignKeysRecipePortionStepGroup, _indicesRecipePortionStepGroup);
                TableInfo _existingRecipePortionStepGroup = TableInfo.read(db, "recipe_portion_step_group");
                if (!_infoRecipePortionStepGroup.equals(_existingRecipePortionStepGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_portion_step_group(dk.mitador.gocook.datasource.model.RecipePortionStepGroupEntity).\n Expected:\n" + _infoRecipePortionStepGroup + "\n Found:\n" + _existingRecipePortionStepGroup);
                }
                // The step table has the most columns among the portion tables: twelve expected
                // columns, four of them nullable (headline, image, videoId and timerComment).
                HashMap _columnsRecipePortionStep = new HashMap(12);
                _columnsRecipePortionStep.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipePortionStep.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 0, null, 1));
                _columnsRecipePortionStep.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionStep.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionStep.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsRecipePortionStep.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, 1));
                _columnsRecipePortionStep.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsRecipePortionStep.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, 1));
                _columnsRecipePortionStep.put("manualTimer", new TableInfo.Column("manualTimer", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionStep.put("timerComment", new TableInfo.Column("timerComment", "TEXT", false, 0, null, 1));
                _columnsRecipePortionStep.put("timerMinutes", new TableInfo.Column("timerMinutes", "INTEGER", true, 0, null, 1));
                _columnsRecipePortionStep.put("localIngredientIds", new TableInfo.Column("localIngredientIds", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysRecipePortionStep = new HashSet(1);
                _foreignKeysRecipePortionStep.add(new TableInfo.ForeignKey("recipe_portion_step_group", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")));
                HashSet _indicesRecipePortionStep = new HashSet(1);
                _indicesRecipePortionStep.add(new TableInfo.Index("index_recipe_portion_step_recipeId_groupId_index", true, Arrays.asList("recipeId", "groupId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo _infoRecipePortionStep = new TableInfo("recipe_portion_step", _columnsRecipePortionStep, _foreignKeysRecipePortionStep, _indicesRecipePortionStep);
                TableInfo _existingRecipePortionStep = TableInfo.read(db, "recipe_portion_step");
                if (!_infoRecipePortionStep.equals(_existingRecipePortionStep)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_portion_step(dk.mitador.gocook.datasource.model.RecipePortionStepEntity).\n Expected:\n" + _infoRecipePortionStep + "\n Found:\n" + _existingRecipePortionStep);
                }
                // An FTS table is checked by name and column set only, with no types or keys,
                // using FtsTableInfo instead of TableInfo.
                HashSet _columnsRecipeFts = new HashSet(4);
                _columnsRecipeFts.add("id");
                _columnsRecipeFts.add("title");
                _columnsRecipeFts.add("searchKeyWords");
                _columnsRecipeFts.add("headline");
                // The expected CREATE statement is passed so that its FTS options, such as the
                // tokenizer and the content table, are compared with those of the live table. It
                // must stay identical to the statement in createAllTables.
                FtsTableInfo _infoRecipeFts = new FtsTableInfo("recipe_fts", _columnsRecipeFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `recipe_fts` USING FTS4(`id` TEXT NOT NULL, `title` TEXT NOT NULL, `searchKeyWords` TEXT NOT NULL, `headline` TEXT NOT NULL, tokenize=icu `da_DK`, content=`recipe`, notindexed=`id`)");
                FtsTableInfo _existingRecipeFts = FtsTableInfo.read(db, "recipe_fts");
                if (!_infoRecipeFts.equals(_existingRecipeFts)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_fts(dk.mitador.gocook.datasource.model.RecipeEntityFTS).\n Expected:\n" + _infoRecipeFts + "\n Found:\n" + _existingRecipeFts);
                }
                // Recent-search tables have two columns: a TEXT key and a required integer.
                HashMap _columnsRecipeRecentSearch = new HashMap(2);
                _columnsRecipeRecentSearch.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRecipeRecentSearch.put("saved", new TableInfo.Column("saved", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysRecipeRecentSearch = new HashSet(0);
                HashSet _indicesRecipeRecentSearch = new HashSet(0);
                TableInfo _infoRecipeRecentSearch = new TableInfo("recipe_recent_search", _columnsRecipeRecentSearch, _foreignKeysRecipeRecentSearch, _indicesRecipeRecentSearch);
                TableInfo _existingRecipeRecentSearch = TableInfo.read(db, "recipe_recent_search");
                if (!_infoRecipeRecentSearch.equals(_existingRecipeRecentSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_recent_search(dk.mitador.gocook.datasource.model.RecipeRecentSearchEntity).\n Expected:\n" + _infoRecipeRecentSearch + "\n Found:\n" + _existingRecipeRecentSearch);
                }
                HashMap _columnsRecipeHighlight = new HashMap(3);
                _columnsRecipeHighlight.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipeHighlight.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
                _columnsRecipeHighlight.put("postText", new TableInfo.Column("postText", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysRecipeHighlight = new HashSet(0);
                HashSet _indicesRecipeHighlight = new HashSet(0);
                TableInfo _infoRecipeHighlight = new TableInfo("recipe_highlight", _columnsRecipeHighlight, _foreignKeysRecipeHighlight, _indicesRecipeHighlight);
                TableInfo _existingRecipeHighlight = TableInfo.read(db, "recipe_highlight");
                if (!_infoRecipeHighlight.equals(_existingRecipeHighlight)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_highlight(dk.mitador.gocook.datasource.model.RecipeHighlightEntity).\n Expected:\n" + _infoRecipeHighlight + "\n Found:\n" + _existingRecipeHighlight);
                }
                HashMap _columnsRecipeHighlightCross = new HashMap(2);
                _columnsRecipeHighlightCross.put("highlightId", new TableInfo.Column("highlightId", "INTEGER", true, 1, null, 1));
                _columnsRecipeHighlightCross.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysRecipeHighlightCross = new HashSet(1);
                _foreignKeysRecipeHighlightCross.add(new TableInfo.ForeignKey("recipe_highlight", "CASCADE", "NO ACTION", Arrays.asList("highlightId"), Arrays.asList("id")));
                HashSet _indicesRecipeHighlightCross = new HashSet(0);
                TableInfo _infoRecipeHighlightCross = new TableInfo("recipe_highlight_cross", _columnsRecipeHighlightCross, _foreignKeysRecipeHighlightCross, _indicesRecipeHighlightCross);
                TableInfo _existingRecipeHighlightCross = TableInfo.read(db, "recipe_highlight_cross");
                // After the FK-bearing cross tables, the check moves on to the moderated sets and
                // then the per-user tables.
                if (!_infoRecipeHighlightCross.equals(_existingRecipeHighlightCross)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_highlight_cross(dk.mitador.gocook.datasource.model.RecipeHighlightCrossRef).\n Expected:\n" + _infoRecipeHighlightCross + "\n Found:\n" + _existingRecipeHighlightCross);
                }
                HashMap _columnsRecipesModerated = new HashMap(1);
                _columnsRecipesModerated.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysRecipesModerated = new HashSet(0);
                HashSet _indicesRecipesModerated = new HashSet(0);
                TableInfo _infoRecipesModerated = new TableInfo("recipes_moderated", _columnsRecipesModerated, _foreignKeysRecipesModerated, _indicesRecipesModerated);
                TableInfo _existingRecipesModerated = TableInfo.read(db, "recipes_moderated");
                if (!_infoRecipesModerated.equals(_existingRecipesModerated)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipes_moderated(dk.mitador.gocook.datasource.model.RecipesModeratedEntity).\n Expected:\n" + _infoRecipesModerated + "\n Found:\n" + _existingRecipesModerated);
                }
                HashMap _columnsRecipesModeratedCross = new HashMap(2);
                _columnsRecipesModeratedCross.put("recipesModeratedId", new TableInfo.Column("recipesModeratedId", "INTEGER", true, 1, null, 1));
                _columnsRecipesModeratedCross.put("highlightId", new TableInfo.Column("highlightId", "INTEGER", true, 2, null, 1));
                HashSet _foreignKeysRecipesModeratedCross = new HashSet(1);
                _foreignKeysRecipesModeratedCross.add(new TableInfo.ForeignKey("recipes_moderated", "CASCADE", "NO ACTION", Arrays.asList("recipesModeratedId"), Arrays.asList("id")));
                HashSet _indicesRecipesModeratedCross = new HashSet(0);
                TableInfo _infoRecipesModeratedCross = new TableInfo("recipes_moderated_cross", _columnsRecipesModeratedCross, _foreignKeysRecipesModeratedCross, _indicesRecipesModeratedCross);
                TableInfo _existingRecipesModeratedCross = TableInfo.read(db, "recipes_moderated_cross");
                if (!_infoRecipesModeratedCross.equals(_existingRecipesModeratedCross)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipes_moderated_cross(dk.mitador.gocook.datasource.model.RecipesModeratedCrossRef).\n Expected:\n" + _infoRecipesModeratedCross + "\n Found:\n" + _existingRecipesModeratedCross);
                }
                HashMap _columnsRecipeCompleted = new HashMap(2);
                _columnsRecipeCompleted.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRecipeCompleted.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysRecipeCompleted = new HashSet(0);
                HashSet _indicesRecipeCompleted = new HashSet(0);
                TableInfo _infoRecipeCompleted = new TableInfo("recipe_completed", _columnsRecipeCompleted, _foreignKeysRecipeCompleted, _indicesRecipeCompleted);
                TableInfo _existingRecipeCompleted = TableInfo.read(db, "recipe_completed");
                if (!_infoRecipeCompleted.equals(_existingRecipeCompleted)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_completed(dk.mitador.gocook.datasource.model.RecipeCompleted).\n Expected:\n" + _infoRecipeCompleted + "\n Found:\n" + _existingRecipeCompleted);
                }
                // Unlike recipe_category_rank, the key here is id and rank is an ordinary required
                // column.
                HashMap _columnsRecipeRank = new HashMap(2);
                _columnsRecipeRank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipeRank.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysRecipeRank = new HashSet(0);
                HashSet _indicesRecipeRank = new HashSet(0);
                TableInfo _infoRecipeRank = new TableInfo("recipe_rank", _columnsRecipeRank, _foreignKeysRecipeRank, _indicesRecipeRank);
                TableInfo _existingRecipeRank = TableInfo.read(db, "recipe_rank");
                if (!_infoRecipeRank.equals(_existingRecipeRank)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_rank(dk.mitador.gocook.datasource.model.RecipeRank).\n Expected:\n" + _infoRecipeRank + "\n Found:\n" + _existingRecipeRank);
                }
                HashMap _columnsRecipeCategoryRank = new HashMap(2);
                // rank is primary key position 1 here, so the live table must use rank, not
                // createdDate, as its key.
                _columnsRecipeCategoryRank.put("rank", new TableInfo.Column("rank", "INTEGER", true, 1, null, 1));
                _columnsRecipeCategoryRank.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysRecipeCategoryRank = new HashSet(0);
                HashSet _indicesRecipeCategoryRank = new HashSet(0);
                TableInfo _infoRecipeCategoryRank = new TableInfo("recipe_category_rank", _columnsRecipeCategoryRank, _foreignKeysRecipeCategoryRank, _indicesRecipeCategoryRank);
                TableInfo _existingRecipeCategoryRank = TableInfo.read(db, "recipe_category_rank");
                if (!_infoRecipeCategoryRank.equals(_existingRecipeCategoryRank)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_category_rank(dk.mitador.gocook.datasource.model.RecipeCategoryRank).\n Expected:\n" + _infoRecipeCategoryRank + "\n Found:\n" + _existingRecipeCategoryRank);
                }
                HashMap _columnsFavorite = new HashMap(2);
                _columnsFavorite.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsFavorite.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysFavorite = new HashSet(0);
                HashSet _indicesFavorite = new HashSet(0);
                TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                TableInfo _existingFavorite = TableInfo.read(db, "favorite");
                if (!_infoFavorite.equals(_existingFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite(dk.mitador.gocook.datasource.model.FavoriteEntity).\n Expected:\n" + _infoFavorite + "\n Found:\n" + _existingFavorite);
                }
                // The ingredient check expects three nullable text columns, image, shelfLifeText
                // and shelfLife, and no keys or indexes beyond the id.
                HashMap _columnsIngredient = new HashMap(9);
                _columnsIngredient.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsIngredient.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsIngredient.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsIngredient.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsIngredient.put("shelfLifeText", new TableInfo.Column("shelfLifeText", "TEXT", false, 0, null, 1));
                _columnsIngredient.put("shelfLife", new TableInfo.Column("shelfLife", "TEXT", false, 0, null, 1));
                _columnsIngredient.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                _columnsIngredient.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
                _columnsIngredient.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysIngredient = new HashSet(0);
                HashSet _indicesIngredient = new HashSet(0);
                TableInfo _infoIngredient = new TableInfo("ingredient", _columnsIngredient, _foreignKeysIngredient, _indicesIngredient);
                TableInfo _existingIngredient = TableInfo.read(db, "ingredient");
                if (!_infoIngredient.equals(_existingIngredient)) {
                    return new RoomOpenHelper.ValidationResult(false, "ingredient(dk.mitador.gocook.datasource.model.IngredientEntity).\n Expected:\n" + _infoIngredient + "\n Found:\n" + _existingIngredient);
                }
                HashMap _columnsIngredientCategoryCross = new HashMap(2);
                _columnsIngredientCategoryCross.put("ingredientId", new TableInfo.Column("ingredientId", "TEXT", true, 1, null, 1));
                _columnsIngredientCategoryCross.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysIngredientCategoryCross = new HashSet(0);
                HashSet _indicesIngredientCategoryCross = new HashSet(0);
                TableInfo _infoIngredientCategoryCross = new TableInfo("ingredient_category_cross", _columnsIngredientCategoryCross, _foreignKeysIngredientCategoryCross, _indicesIngredientCategoryCross);
                TableInfo _existingIngredientCategoryCross = TableInfo.read(db, "ingredient_category_cross");
                if (!_infoIngredientCategoryCross.equals(_existingIngredientCategoryCross)) {
                    return new RoomOpenHelper.ValidationResult(false, "ingredient_category_cross(dk.mitador.gocook.datasource.model.IngredientCategoryCrossRef).\n Expected:\n" + _infoIngredientCategoryCross + "\n Found:\n" + _existingIngredientCategoryCross);
                }
                HashMap _columnsIngredientRelatedRecipe = new HashMap(2);
                _columnsIngredientRelatedRecipe.put("ingredientId", new TableInfo.Column("ingredientId", "TEXT", true, 1, null, 1));
                _columnsIngredientRelatedRecipe.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysIngredientRelatedRecipe = new HashSet(1);
                _foreignKeysIngredientRelatedRecipe.add(new TableInfo.ForeignKey("ingredient", "CASCADE", "NO ACTION", Arrays.asList("ingredientId"), Arrays.asList("id")));
                HashSet _indicesIngredientRelatedRecipe = new HashSet(0);
                TableInfo _infoIngredientRelatedRecipe = new TableInfo("ingredient_related_recipe", _columnsIngredientRelatedRecipe, _foreignKeysIngredientRelatedRecipe, _indicesIngredientRelatedRecipe);
                TableInfo _existingIngredientRelatedRecipe = TableInfo.read(db, "ingredient_related_recipe");
                if (!_infoIngredientRelatedRecipe.equals(_existingIngredientRelatedRecipe)) {
                    return new RoomOpenHelper.ValidationResult(false, "ingredient_related_recipe(dk.mitador.gocook.datasource.model.IngredientRelatedRecipe).\n Expected:\n" + _infoIngredientRelatedRecipe + "\n Found:\n" + _existingIngredientRelatedRecipe);
                }
                // ingredient_fts is expected to have exactly id, title and description, in line
                // with the three columns its triggers write.
                HashSet _columnsIngredientFts = new HashSet(3);
                _columnsIngredientFts.add("id");
                _columnsIngredientFts.add("title");
                _columnsIngredientFts.add("description");
                FtsTableInfo _infoIngredientFts = new FtsTableInfo("ingredient_fts", _columnsIngredientFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `ingredient_fts` USING FTS4(`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, tokenize=icu `da_DK`, content=`ingredient`, notindexed=`id`)");
                FtsTableInfo _existingIngredientFts = FtsTableInfo.read(db, "ingredient_fts");
                if (!_infoIngredientFts.equals(_existingIngredientFts)) {
                    return new RoomOpenHelper.ValidationResult(false, "ingredient_fts(dk.mitador.gocook.datasource.model.IngredientEntityFTS).\n Expected:\n" + _infoIngredientFts + "\n Found:\n" + _existingIngredientFts);
                }
                HashMap _columnsIngredientRecentSearch = new HashMap(2);
                _columnsIngredientRecentSearch.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsIngredientRecentSearch.put("saved", new TableInfo.Column("saved", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysIngredientRecentSearch = new HashSet(0);
                HashSet _indicesIngredientRecentSearch = new HashSet(0);
                TableInfo _infoIngredientRecentSearch = new TableInfo("ingredient_recent_search", _columnsIngredientRecentSearch, _foreignKeysIngredientRecentSearch, _indicesIngredientRecentSearch);
                TableInfo _existingIngredientRecentSearch = TableInfo.read(db, "ingredient_recent_search");
                if (!_infoIngredientRecentSearch.equals(_existingIngredientRecentSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "ingredient_recent_search(dk.mitador.gocook.datasource.model.IngredientRecentSearchEntity).\n Expected:\n" + _infoIngredientRecentSearch + "\n Found:\n" + _existingIngredientRecentSearch);
                }
                HashMap _columnsTool = new HashMap(7);
                _columnsTool.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTool.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsTool.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsTool.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsTool.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                _columnsTool.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
                _columnsTool.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysTool = new HashSet(0);
                HashSet _indicesTool = new HashSet(0);
                TableInfo _infoTool = new TableInfo("tool", _columnsTool, _foreignKeysTool, _indicesTool);
                TableInfo _existingTool = TableInfo.read(db, "tool");
                if (!_infoTool.equals(_existingTool)) {
                    return new RoomOpenHelper.ValidationResult(false, "tool(dk.mitador.gocook.datasource.model.ToolEntity).\n Expected:\n" + _infoTool + "\n Found:\n" + _existingTool);
                }
                HashMap _columnsToolCategoryCross = new HashMap(2);
                // The expected first column of tool_category_cross is ingredientId, as in its
                // CREATE statement.
                _columnsToolCategoryCross.put("ingredientId", new TableInfo.Column("ingredientId", "TEXT", true, 1, null, 1));
                _columnsToolCategoryCross.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysToolCategoryCross = new HashSet(0);
                HashSet _indicesToolCategoryCross = new HashSet(0);
                TableInfo _infoToolCategoryCross = new TableInfo("tool_category_cross", _columnsToolCategoryCross, _foreignKeysToolCategoryCross, _indicesToolCategoryCross);
                TableInfo _existingToolCategoryCross = TableInfo.read(db, "tool_category_cross");
                if (!_infoToolCategoryCross.equals(_existingToolCategoryCross)) {
                    return new RoomOpenHelper.ValidationResult(false, "tool_category_cross(dk.mitador.gocook.datasource.model.ToolCategoryCrossRef).\n Expected:\n" + _infoToolCategoryCross + "\n Found:\n" + _existingToolCategoryCross);
                }
                HashMap _columnsLexiconModerated = new HashMap(1);
                _columnsLexiconModerated.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysLexiconModerated = new HashSet(0);
                HashSet _indicesLexiconModerated = new HashSet(0);
                TableInfo _infoLexiconModerated = new TableInfo("lexicon_moderated", _columnsLexiconModerated, _foreignKeysLexiconModerated, _indicesLexiconModerated);
                TableInfo _existingLexiconModerated = TableInfo.read(db, "lexicon_moderated");
                if (!_infoLexiconModerated.equals(_existingLexiconModerated)) {
                    return new RoomOpenHelper.ValidationResult(false, "lexicon_moderated(dk.mitador.gocook.datasource.model.LexiconModeratedEntity).\n Expected:\n" + _infoLexiconModerated + "\n Found:\n" + _existingLexiconModerated);
                }
                HashMap _columnsLexiconHighlight = new HashMap(3);
                _columnsLexiconHighlight.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLexiconHighlight.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
                _columnsLexiconHighlight.put("postText", new TableInfo.Column("postText", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysLexiconHighlight = new HashSet(0);
                HashSet _indicesLexiconHighlight = new HashSet(0);
                TableInfo _infoLexiconHighlight = new TableInfo("lexicon_highlight", _columnsLexiconHighlight, _foreignKeysLexiconHighlight, _indicesLexiconHighlight);
                TableInfo _existingLexiconHighlight = TableInfo.read(db, "lexicon_highlight");
                if (!_infoLexiconHighlight.equals(_existingLexiconHighlight)) {
                    return new RoomOpenHelper.ValidationResult(false, "lexicon_highlight(dk.mitador.gocook.datasource.model.LexiconHighlightEntity).\n Expected:\n" + _infoLexiconHighlight + "\n Found:\n" + _existingLexiconHighlight);
                }
                HashMap _columnsLexiconHighlightCross = new HashMap(2);
                _columnsLexiconHighlightCross.put("highlightId", new TableInfo.Column("highlightId", "INTEGER", true, 1, null, 1));
                _columnsLexiconHighlightCross.put("lexiconId", new TableInfo.Column("lexiconId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysLexiconHighlightCross = new HashSet(1);
                _foreignKeysLexiconHighlightCross.add(new TableInfo.ForeignKey("lexicon_highlight", "CASCADE", "NO ACTION", Arrays.asList("highlightId"), Arrays.asList("id")));
                HashSet _indicesLexiconHighlightCross = new HashSet(0);
                TableInfo _infoLexiconHighlightCross = new TableInfo("lexicon_highlight_cross", _columnsLexiconHighlightCross, _foreignKeysLexiconHighlightCross, _indicesLexiconHighlightCross);
                TableInfo _existingLexiconHighlightCross = TableInfo.read(db, "lexicon_highlight_cross");
                if (!_infoLexiconHighlightCross.equals(_existingLexiconHighlightCross)) {
                    return new RoomOpenHelper.ValidationResult(false, "lexicon_highlight_cross(dk.mitador.gocook.datasource.model.LexiconHighlightCrossRef).\n Expected:\n" + _infoLexiconHighlightCross + "\n Found:\n" + _existingLexiconHighlightCross);
                }
                // The keyword_soundex check includes its unique index on (keyword, soundEx), both
                // in ascending order.
                HashMap _columnsKeywordSoundex = new HashMap(3);
                _columnsKeywordSoundex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsKeywordSoundex.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
                _columnsKeywordSoundex.put("soundEx", new TableInfo.Column("soundEx", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysKeywordSoundex = new HashSet(0);
                HashSet _indicesKeywordSoundex = new HashSet(1);
                _indicesKeywordSoundex.add(new TableInfo.Index("index_keyword_soundex_keyword_soundEx", true, Arrays.asList("keyword", "soundEx"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoKeywordSoundex = new TableInfo("keyword_soundex", _columnsKeywordSoundex, _foreignKeysKeywordSoundex, _indicesKeywordSoundex);
                TableInfo _existingKeywordSoundex = TableInfo.read(db, "keyword_soundex");
                if (!_infoKeywordSoundex.equals(_existingKeywordSoundex)) {
                    return new RoomOpenHelper.ValidationResult(false, "keyword_soundex(dk.mitador.gocook.datasource.model.KeywordSoundExEntity).\n Expected:\n" + _infoKeywordSoundex + "\n Found:\n" + _existingKeywordSoundex);
                }
                HashMap _columnsVideo = new HashMap(14);
                _columnsVideo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsVideo.put("videoType", new TableInfo.Column("videoType", "TEXT", true, 0, null, 1));
                _columnsVideo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsVideo.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsVideo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                // duration is the only column in the schema expected as REAL. Declaring it INTEGER
                // in the DDL would fail this check.
                _columnsVideo.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, 1));
                _columnsVideo.put("videoStreamId", new TableInfo.Column("videoStreamId", "TEXT", true, 0, null, 1));
                _columnsVideo.put("searchKeyWords", new TableInfo.Column("searchKeyWords", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysVideo = new HashSet(0);
                HashSet _indicesVideo = new HashSet(0);
                TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                TableInfo _existingVideo = TableInfo.read(db, "video");
                if (!_infoVideo.equals(_existingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "video(dk.mitador.gocook.datasource.model.VideoEntity).\n Expected:\n" + _infoVideo + "\n Found:\n" + _existingVideo);
                }
                HashMap _columnsVideoRecentSearch = new HashMap(2);
                _columnsVideoRecentSearch.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsVideoRecentSearch.put("saved", new TableInfo.Column("saved", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysVideoRecentSearch = new HashSet(0);
                HashSet _indicesVideoRecentSearch = new HashSet(0);
                TableInfo _infoVideoRecentSearch = new TableInfo("video_recent_search", _columnsVideoRecentSearch, _foreignKeysVideoRecentSearch, _indicesVideoRecentSearch);
                TableInfo _existingVideoRecentSearch = TableInfo.read(db, "video_recent_search");
                if (!_infoVideoRecentSearch.equals(_existingVideoRecentSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_recent_search(dk.mitador.gocook.datasource.model.VideoRecentSearchEntity).\n Expected:\n" + _infoVideoRecentSearch + "\n Found:\n" + _existingVideoRecentSearch);
                }
                HashMap _columnsVideoCategoryCross = new HashMap(2);
                _columnsVideoCategoryCross.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
                _columnsVideoCategoryCross.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysVideoCategoryCross = new HashSet(1);
                _foreignKeysVideoCategoryCross.add(new TableInfo.ForeignKey("video", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")));
                HashSet _indicesVideoCategoryCross = new HashSet(0);
                TableInfo _infoVideoCategoryCross = new TableInfo("video_category_cross", _columnsVideoCategoryCross, _foreignKeysVideoCategoryCross, _indicesVideoCategoryCross);
                TableInfo _existingVideoCategoryCross = TableInfo.read(db, "video_category_cross");
                if (!_infoVideoCategoryCross.equals(_existingVideoCategoryCross)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_category_cross(dk.mitador.gocook.datasource.model.VideoCategoryCrossRef).\n Expected:\n" + _infoVideoCategoryCross + "\n Found:\n" + _existingVideoCategoryCross);
                }
                HashMap _columnsVideoRelatedVideo = new HashMap(2);
                _columnsVideoRelatedVideo.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
                _columnsVideoRelatedVideo.put("relatedVideoId", new TableInfo.Column("relatedVideoId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysVideoRelatedVideo = new HashSet(1);
                _foreignKeysVideoRelatedVideo.add(new TableInfo.ForeignKey("video", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")));
                HashSet _indicesVideoRelatedVideo = new HashSet(0);
                TableInfo _infoVideoRelatedVideo = new TableInfo("video_related_video", _columnsVideoRelatedVideo, _foreignKeysVideoRelatedVideo, _indicesVideoRelatedVideo);
                TableInfo _existingVideoRelatedVideo = TableInfo.read(db, "video_related_video");
                if (!_infoVideoRelatedVideo.equals(_existingVideoRelatedVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_related_video(dk.mitador.gocook.datasource.model.VideoRelatedVideo).\n Expected:\n" + _infoVideoRelatedVideo + "\n Found:\n" + _existingVideoRelatedVideo);
                }
                HashMap _columnsVideoRelatedRecipe = new HashMap(2);
                _columnsVideoRelatedRecipe.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
                _columnsVideoRelatedRecipe.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysVideoRelatedRecipe = new HashSet(1);
                _foreignKeysVideoRelatedRecipe.add(new TableInfo.ForeignKey("video", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")));
                HashSet _indicesVideoRelatedRecipe = new HashSet(0);
                TableInfo _infoVideoRelatedRecipe = new TableInfo("video_related_recipe", _columnsVideoRelatedRecipe, _foreignKeysVideoRelatedRecipe, _indicesVideoRelatedRecipe);
                TableInfo _existingVideoRelatedRecipe = TableInfo.read(db, "video_related_recipe");
                if (!_infoVideoRelatedRecipe.equals(_existingVideoRelatedRecipe)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_related_recipe(dk.mitador.gocook.datasource.model.VideoRelatedRecipe).\n Expected:\n" + _infoVideoRelatedRecipe + "\n Found:\n" + _existingVideoRelatedRecipe);
                }
                // video_fts is expected to have four columns, including searchKeyWords, matching
                // both its CREATE statement and its sync triggers.
                HashSet _columnsVideoFts = new HashSet(4);
                _columnsVideoFts.add("id");
                _columnsVideoFts.add("name");
                _columnsVideoFts.add("description");
                _columnsVideoFts.add("searchKeyWords");
                FtsTableInfo _infoVideoFts = new FtsTableInfo("video_fts", _columnsVideoFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `video_fts` USING FTS4(`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `searchKeyWords` TEXT NOT NULL, tokenize=icu `da_DK`, content=`video`, notindexed=`id`)");
                FtsTableInfo _existingVideoFts = FtsTableInfo.read(db, "video_fts");
                if (!_infoVideoFts.equals(_existingVideoFts)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_fts(dk.mitador.gocook.datasource.model.VideoEntityFTS).\n Expected:\n" + _infoVideoFts + "\n Found:\n" + _existingVideoFts);
                }
                HashMap _columnsVideoCompleted = new HashMap(2);
                _columnsVideoCompleted.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsVideoCompleted.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysVideoCompleted = new HashSet(0);
                HashSet _indicesVideoCompleted = new HashSet(0);
                TableInfo _infoVideoCompleted = new TableInfo("video_completed", _columnsVideoCompleted, _foreignKeysVideoCompleted, _indicesVideoCompleted);
                TableInfo _existingVideoCompleted = TableInfo.read(db, "video_completed");
                if (!_infoVideoCompleted.equals(_existingVideoCompleted)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_completed(dk.mitador.gocook.datasource.model.VideoCompleted).\n Expected:\n" + _infoVideoCompleted + "\n Found:\n" + _existingVideoCompleted);
                }
                HashMap _columnsVideoHighlight = new HashMap(3);
                _columnsVideoHighlight.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVideoHighlight.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
                _columnsVideoHighlight.put("postText", new TableInfo.Column("postText", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysVideoHighlight = new HashSet(0);
                HashSet _indicesVideoHighlight = new HashSet(0);
                TableInfo _infoVideoHighlight = new TableInfo("video_highlight", _columnsVideoHighlight, _foreignKeysVideoHighlight, _indicesVideoHighlight);
                TableInfo _existingVideoHighlight = TableInfo.read(db, "video_highlight");
                if (!_infoVideoHighlight.equals(_existingVideoHighlight)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_highlight(dk.mitador.gocook.datasource.model.VideoHighlightEntity).\n Expected:\n" + _infoVideoHighlight + "\n Found:\n" + _existingVideoHighlight);
                }
                HashMap _columnsVideoHighlightCross = new HashMap(2);
                _columnsVideoHighlightCross.put("highlightId", new TableInfo.Column("highlightId", "INTEGER", true, 1, null, 1));
                _columnsVideoHighlightCross.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysVideoHighlightCross = new HashSet(1);
                _foreignKeysVideoHighlightCross.add(new TableInfo.ForeignKey("video_highlight", "CASCADE", "NO ACTION", Arrays.asList("highlightId"), Arrays.asList("id")));
                HashSet _indicesVideoHighlightCross = new HashSet(0);
                TableInfo _infoVideoHighlightCross = new TableInfo("video_highlight_cross", _columnsVideoHighlightCross, _foreignKeysVideoHighlightCross, _indicesVideoHighlightCross);
                TableInfo _existingVideoHighlightCross = TableInfo.read(db, "video_highlight_cross");
                if (!_infoVideoHighlightCross.equals(_existingVideoHighlightCross)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_highlight_cross(dk.mitador.gocook.datasource.model.VideoHighlightCrossRef).\n Expected:\n" + _infoVideoHighlightCross + "\n Found:\n" + _existingVideoHighlightCross);
                }
                HashMap _columnsVideosModerated = new HashMap(1);
                _columnsVideosModerated.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysVideosModerated = new HashSet(0);
                HashSet _indicesVideosModerated = new HashSet(0);
                TableInfo _infoVideosModerated = new TableInfo("videos_moderated", _columnsVideosModerated, _foreignKeysVideosModerated, _indicesVideosModerated);
                TableInfo _existingVideosModerated = TableInfo.read(db, "videos_moderated");
                if (!_infoVideosModerated.equals(_existingVideosModerated)) {
                    return new RoomOpenHelper.ValidationResult(false, "videos_moderated(dk.mitador.gocook.datasource.model.VideosModeratedEntity).\n Expected:\n" + _infoVideosModerated + "\n Found:\n" + _existingVideosModerated);
                }
                HashMap _columnsVideosModeratedCross = new HashMap(2);
                _columnsVideosModeratedCross.put("videosModeratedId", new TableInfo.Column("videosModeratedId", "INTEGER", true, 1, null, 1));
                _columnsVideosModeratedCross.put("highlightId", new TableInfo.Column("highlightId", "INTEGER", true, 2, null, 1));
                HashSet _foreignKeysVideosModeratedCross = new HashSet(1);
                _foreignKeysVideosModeratedCross.add(new TableInfo.ForeignKey("recipes_moderated", "CASCADE", "NO ACTION", Arrays.asList("videosModeratedId"), Arrays.asList("id")));
                HashSet _indicesVideosModeratedCross = new HashSet(0);
                TableInfo _infoVideosModeratedCross = new TableInfo("videos_moderated_cross", _columnsVideosModeratedCross, _foreignKeysVideosModeratedCross, _indicesVideosModeratedCross);
                TableInfo _existingVideosModeratedCross = TableInfo.read(db, "videos_moderated_cross");
                if (!_infoVideosModeratedCross.equals(_existingVideosModeratedCross)) {
                    return new RoomOpenHelper.ValidationResult(false, "videos_moderated_cross(dk.mitador.gocook.datasource.model.VideosModeratedCrossRef).\n Expected:\n" + _infoVideosModeratedCross + "\n Found:\n" + _existingVideosModeratedCross);
                }
                // recipe_progress is the last table checked, with recipeId as its only key column.
                HashMap _columnsRecipeProgress = new HashMap(3);
                _columnsRecipeProgress.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 1, null, 1));
                _columnsRecipeProgress.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsRecipeProgress.put("completedSteps", new TableInfo.Column("completedSteps", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysRecipeProgress = new HashSet(0);
                HashSet _indicesRecipeProgress = new HashSet(0);
                TableInfo _infoRecipeProgress = new TableInfo("recipe_progress", _columnsRecipeProgress, _foreignKeysRecipeProgress, _indicesRecipeProgress);
                TableInfo _existingRecipeProgress = TableInfo.read(db, "recipe_progress");
                if (!_infoRecipeProgress.equals(_existingRecipeProgress)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_progress(dk.mitador.gocook.datasource.model.RecipeProgressEntity).\n Expected:\n" + _infoRecipeProgress + "\n Found:\n" + _existingRecipeProgress);
                }
                // Reached only when every table matched, so the open can go on with this schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6fc872cea829b7340975ad530eb140c5", "af0d37e23b9a14519a9ccf1c3855b9f6");
        // Fails immediately with a clear error if the configuration carries no context, before any
        // helper is built.
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Passes the context, the database name from the builder, and the RoomOpenHelper built
        // above as the callback. The two false flags are the no-backup-directory and
        // allow-data-loss-on-recovery options of the support library configuration.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openHelper, false, false);
        // The factory chosen on the builder creates the actual helper. The RoomOpenHelper hooks
        // run only when that helper opens a connection, not here.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns a fresh list on each call, containing a single migration built with 1 and 2.
        // Those are the start and end versions, and 2 matches the version the delegate declares.
        // The spec map passed in is not read.
        ArrayList<Migration> retList = new ArrayList<>();
        retList.add(new MigrationV1ToV2(1, 2));
        return retList;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No migration here needs an AutoMigrationSpec, so the set is empty.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each of the four DAO interfaces to an empty list, meaning none of them needs a type
        // converter supplied at build time.
        HashMap _autoMigrationSpecsMap = new HashMap<>();
        _autoMigrationSpecsMap.put(RecipeDao.class, Collections.emptyList());
        _autoMigrationSpecsMap.put(PantryDao.class, Collections.emptyList());
        _autoMigrationSpecsMap.put(ShoppingDao.class, Collections.emptyList());
        _autoMigrationSpecsMap.put(SuggestionDao.class, Collections.emptyList());
        return _autoMigrationSpecsMap;
    }

    /**
     * Deletes every row of every content table in one transaction, foreign keys deferred to its end.
     */
    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed on the
        // builder. Deleting every table can take long enough to freeze the UI.
        assertNotMainThread();
        // Getting the writable database may itself create or migrate the file through the delegate
        // hooks before any row is deleted.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Goes through RoomDatabase.beginTransaction rather than the raw database, so the
            // invalidation tracker sees the deletes and notifies observers after the commit.
            beginTransaction();
            // Postpones foreign key checks until commit, so tables can be emptied in any order
            // without a temporary violation failing a delete. The CASCADE actions still run as
            // each parent row goes, and SQLite turns this setting off again when the transaction
            // ends.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            ArrayList<String> tables = new ArrayList<>();
            // Lists the data tables. NOT LIKE '%fts%' skips the three FTS tables and their shadow
            // tables, and SQLite's LIKE ignores ASCII case. room_master_table keeps the identity
            // hash. Skipping sqlite_sequence keeps the AUTOINCREMENT counters: if recipe_portion
            // had reached id 7, the next portion after clearing still gets 8.
            try (android.database.Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE '%fts%' AND name NOT IN ('room_master_table', 'android_metadata', 'sqlite_sequence')")) {
                while (cursor.moveToNext()) {
                    tables.add(cursor.getString(0));
                }
            }
            for (String table : tables) {
                // Each delete on recipe, ingredient or video fires the BEFORE DELETE sync trigger,
                // which empties the matching FTS index even though the FTS tables are not in the
                // list. Backticks quote names that could clash with SQL keywords.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Only reached when every delete succeeded. If any statement throws, endTransaction
            // rolls all the deletes back and the tables keep their rows.
            setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded, so the transaction is always ended and
            // the connection is never left inside it.
            endTransaction();
            // Forces a full WAL checkpoint so the deletions are written into the main database
            // file. The returned cursor is closed at once because only the side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If the caller wrapped this call in an
            // outer transaction, that transaction is still open here, so the VACUUM that would
            // shrink the file is skipped.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SuggestionDao getCategoryDao() {
        // Fast path without locking. Once the DAO exists, the volatile read returns it without
        // taking the monitor.
        if (this.categoryDao != null) {
            return this.categoryDao;
        }
        FavoriteDao dao;
        // Locks on this database instance and checks again, so two threads that both saw null on
        // the fast path create only one FavoriteDao, and the second one gets the first one's
        // instance.
        synchronized (this) {
            if (this.categoryDao == null) {
                this.categoryDao = new FavoriteDao(this);
            }
            dao = this.categoryDao;
        }
        return dao;
    }

    @Override
    public final PantryDao getLexiconDao() {
        // Same double-checked pattern: returns the cached IngredientDaoImpl when present, and
        // otherwise builds it once under the lock.
        if (this.lexiconDao != null) {
            return this.lexiconDao;
        }
        IngredientDaoImpl dao;
        synchronized (this) {
            if (this.lexiconDao == null) {
                this.lexiconDao = new IngredientDaoImpl(this);
            }
            dao = this.lexiconDao;
        }
        return dao;
    }

    @Override
    public final RecipeDao getRecipeDao() {
        // Same double-checked pattern for the RecipeDao2. All four getters lock on the same
        // instance, so the first call to one getter briefly blocks the first call to another.
        if (this.recipeDao != null) {
            return this.recipeDao;
        }
        RecipeDao2 dao;
        synchronized (this) {
            if (this.recipeDao == null) {
                this.recipeDao = new RecipeDao2(this);
            }
            dao = this.recipeDao;
        }
        return dao;
    }

    @Override
    public final ShoppingDao getVideoDao() {
        // Same double-checked pattern for the VideoDaoImpl. Each DAO receives this database in its
        // constructor, and repeated calls return that one instance.
        if (this.videoDao != null) {
            return this.videoDao;
        }
        VideoDaoImpl dao;
        synchronized (this) {
            if (this.videoDao == null) {
                this.videoDao = new VideoDaoImpl(this);
            }
            dao = this.videoDao;
        }
        return dao;
    }
}
