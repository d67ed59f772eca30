package dk.mitador.gocook.datasource;

import android.content.Context;

import androidx.datastore.preferences.protobuf.e_2;
import androidx.datastore.preferences.protobuf.r_2;

import c2.l_2;

import dao.CategoryDao;
import dao.CategoryDaoImpl;
import dao.LexiconDao;
import dao.LexiconDaoImpl;
import dao.RecipeDao;
import dao.RecipeDaoImpl;
import dao.VideoDao;
import app.recipe.dao.VideoDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m5.f_2;
import m5.j_2;
import m5.t_2;
import m5.u_2;

import migration.MigrationV1ToV2;

/**
 * Database implementation over a fixed schema: recipes with portions and grouped ingredients,
 * tools and steps; categories; ingredients; tools; lexicon and video data; three FTS4 search
 * tables kept current by triggers. DAOs are created lazily, at most one of each per instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a DAO published by one thread inside the lock is fully visible to threads that
     * read the field without locking.
     */
    public volatile RecipeDaoImpl recipeDao;
    public volatile LexiconDaoImpl lexiconDao;
    public volatile VideoDaoImpl videoDao;
    public volatile CategoryDaoImpl categoryDao;

    /**
     * Builds the tracker for this database from the list of tables and the pairing of FTS tables
     * to their content tables.
     */
    @Override
    public final j_2 e() {
        // Maps each FTS table to its content table, matching the content= clause in its CREATE
        // statement. Capacity 3 fits the three FTS tables. A fourth FTS table needs an entry here
        // as well.
        HashMap<String, String> shadowTablesMap = new HashMap<>(3);
        shadowTablesMap.put("recipe_fts", "recipe");
        shadowTablesMap.put("ingredient_fts", "ingredient");
        shadowTablesMap.put("video_fts", "video");
        // No views exist in this schema, so the view map is empty.
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Lists all 45 tables created in a(), including the three FTS tables, and matches the
        // drops in b(). A table left out of this list while still created in a() would be missing
        // from whatever j_2 tracks for this database.
        return new j_2(this, shadowTablesMap, viewTables, "recipe", "category", "recipe_category_cross", "recipe_related_video", "recipe_recipe_cross", "recipe_portion", "recipe_portion_ingredient_group", "recipe_portion_ingredient", "recipe_portion_tool_group", "recipe_portion_tool", "recipe_portion_step_group", "recipe_portion_step", "recipe_fts", "recipe_recent_search", "recipe_highlight", "recipe_highlight_cross", "recipes_moderated", "recipes_moderated_cross", "recipe_completed", "recipe_rank", "recipe_category_rank", "favorite", "ingredient", "ingredient_category_cross", "ingredient_related_recipe", "ingredient_fts", "ingredient_recent_search", "tool", "tool_category_cross", "lexicon_moderated", "lexicon_highlight", "lexicon_highlight_cross", "keyword_soundex", "video", "video_recent_search", "video_category_cross", "video_related_video", "video_related_recipe", "video_fts", "video_completed", "video_highlight", "video_highlight_cross", "videos_moderated", "videos_moderated_cross", "recipe_progress");
    }

    /**
     * Builds the open helper for the schema below and hands it to the factory in config. The
     * anonymous class holds the create, drop, open and schema-check steps for the database.
     */
    @Override
    public final q5.c_2 f(f_2 config) {
        // The 2 passed here is the same number the only migration in g() moves to. The first
        // string after this anonymous class is the same hash written into room_master_table in
        // a(). Any schema change needs matching edits in a(), b(), e(), the checks in g() and
        // these values.
        u_2 _openHelper = new u_2(config, new u_2.a_2(2) {
            // Creates the whole current schema in one pass. Every statement uses IF NOT EXISTS, so
            // rerunning it does not fail on tables that already exist. Parent tables are created
            // before the tables that reference them.
            @Override
            public final void a(r5.c_2 db) {
                // recipe_category_cross has a composite key but no foreign keys. Its rows are not
                // removed when a recipe or category is deleted. recipe_related_video cascades only
                // from recipe, because videoId is not a foreign key.
                g2.a_2.d(db, "CREATE TABLE IF NOT EXISTS `recipe` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `media` TEXT, `videoId` TEXT, `url` TEXT NOT NULL, `difficulty` TEXT NOT NULL, `cookingTime` INTEGER NOT NULL, `workingTime` INTEGER NOT NULL, `searchKeyWords` TEXT NOT NULL, `headline` TEXT NOT NULL, `mainCategoryId` TEXT NOT NULL, `perUnit` TEXT, `kj` INTEGER, `kcal` TEXT, `protein` INTEGER, `carbohydrate` INTEGER, `fat` INTEGER, `extra` TEXT, `fiber` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `category` (`id` TEXT NOT NULL, `parentId` TEXT, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `level` INTEGER NOT NULL, `hasChildren` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `recipe_category_cross` (`recipeId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`recipeId`, `categoryId`))", "CREATE TABLE IF NOT EXISTS `recipe_related_video` (`recipeId` TEXT NOT NULL, `videoId` TEXT NOT NULL, PRIMARY KEY(`recipeId`, `videoId`), FOREIGN KEY(`recipeId`) REFERENCES `recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // `index` is backquoted because INDEX is an SQL keyword. The unique index on
                // (recipeId, index) means one recipe cannot have two portions at the same
                // position. A second insert with the same pair fails with a unique constraint
                // error unless the caller's conflict handling replaces it.
                g2.a_2.d(db, "CREATE TABLE IF NOT EXISTS `recipe_recipe_cross` (`recipeId` TEXT NOT NULL, `suggestedRecipeId` TEXT NOT NULL, PRIMARY KEY(`recipeId`, `suggestedRecipeId`), FOREIGN KEY(`recipeId`) REFERENCES `recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `recipe_portion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `defaultPortion` INTEGER NOT NULL, FOREIGN KEY(`recipeId`) REFERENCES `recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_recipeId_index` ON `recipe_portion` (`recipeId`, `index`)", "CREATE TABLE IF NOT EXISTS `recipe_portion_ingredient_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `portionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `headline` TEXT, FOREIGN KEY(`portionId`) REFERENCES `recipe_portion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Groups cascade from recipe_portion through portionId and ingredients cascade
                // from their group through groupId. Deleting a recipe therefore clears
                // recipe_portion, then these groups, then their ingredients. The recipeId copies
                // in these rows are plain columns and are not enforced by SQLite.
                g2.a_2.d(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_ingredient_group_recipeId_portionId_index` ON `recipe_portion_ingredient_group` (`recipeId`, `portionId`, `index`)", "CREATE TABLE IF NOT EXISTS `recipe_portion_ingredient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `ingredientId` TEXT, `localIngredientId` TEXT NOT NULL, FOREIGN KEY(`groupId`) REFERENCES `recipe_portion_ingredient_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_ingredient_recipeId_groupId_index` ON `recipe_portion_ingredient` (`recipeId`, `groupId`, `index`)", "CREATE TABLE IF NOT EXISTS `recipe_portion_tool_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `portionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `headline` TEXT, FOREIGN KEY(`portionId`) REFERENCES `recipe_portion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Tool groups and tools follow the same recipe → portion → group → item cascade as
                // ingredients. Each unique index stops two items in one group from sharing an
                // index value.
                g2.a_2.d(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_tool_group_recipeId_portionId_index` ON `recipe_portion_tool_group` (`recipeId`, `portionId`, `index`)", "CREATE TABLE IF NOT EXISTS `recipe_portion_tool` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `toolId` TEXT, FOREIGN KEY(`groupId`) REFERENCES `recipe_portion_tool_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_tool_recipeId_groupId_index` ON `recipe_portion_tool` (`recipeId`, `groupId`, `index`)", "CREATE TABLE IF NOT EXISTS `recipe_portion_step_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `portionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `headline` TEXT NOT NULL, FOREIGN KEY(`portionId`) REFERENCES `recipe_portion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // recipe_fts is an external-content FTS4 table (content=`recipe`). It stores no
                // text of its own and pulls values from recipe by docid, which is recipe's rowid.
                // It is only correct while the triggers created next keep it in step.
                // notindexed=`id` keeps id readable without tokenizing it, so a MATCH never hits
                // on id. tokenize=icu `da_DK` splits words by Danish ICU rules and needs an SQLite
                // build that provides the icu tokenizer, or this statement fails.
                g2.a_2.d(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_step_group_recipeId_portionId_index` ON `recipe_portion_step_group` (`recipeId`, `portionId`, `index`)", "CREATE TABLE IF NOT EXISTS `recipe_portion_step` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `headline` TEXT, `image` TEXT, `videoId` TEXT, `manualTimer` INTEGER NOT NULL, `timerComment` TEXT, `timerMinutes` INTEGER NOT NULL, `localIngredientIds` TEXT NOT NULL, FOREIGN KEY(`groupId`) REFERENCES `recipe_portion_step_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_recipe_portion_step_recipeId_groupId_index` ON `recipe_portion_step` (`recipeId`, `groupId`, `index`)", "CREATE VIRTUAL TABLE IF NOT EXISTS `recipe_fts` USING FTS4(`id` TEXT NOT NULL, `title` TEXT NOT NULL, `searchKeyWords` TEXT NOT NULL, `headline` TEXT NOT NULL, tokenize=icu `da_DK`, content=`recipe`, notindexed=`id`)");
                // These four triggers keep recipe_fts in step with recipe. The delete triggers are
                // BEFORE because an external-content FTS4 table reads the old row from its content
                // table to remove its index entry. If that ran after the row had changed or gone,
                // the old tokens would stay in the index. The insert triggers are AFTER so the new
                // rowid and values exist. Together an UPDATE becomes delete-old-entry, then
                // insert-new-entry, keyed by docid = rowid.
                g2.a_2.d(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_BEFORE_UPDATE BEFORE UPDATE ON `recipe` BEGIN DELETE FROM `recipe_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_BEFORE_DELETE BEFORE DELETE ON `recipe` BEGIN DELETE FROM `recipe_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_AFTER_UPDATE AFTER UPDATE ON `recipe` BEGIN INSERT INTO `recipe_fts`(`docid`, `id`, `title`, `searchKeyWords`, `headline`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`searchKeyWords`, NEW.`headline`); END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_AFTER_INSERT AFTER INSERT ON `recipe` BEGIN INSERT INTO `recipe_fts`(`docid`, `id`, `title`, `searchKeyWords`, `headline`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`searchKeyWords`, NEW.`headline`); END");
                // recipe_highlight_cross cascades only from recipe_highlight. recipeId has no
                // foreign key, so removing a recipe does not remove its highlight links.
                g2.a_2.d(db, "CREATE TABLE IF NOT EXISTS `recipe_recent_search` (`id` TEXT NOT NULL, `saved` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `recipe_highlight` (`id` INTEGER NOT NULL, `headline` TEXT NOT NULL, `postText` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `recipe_highlight_cross` (`highlightId` INTEGER NOT NULL, `recipeId` TEXT NOT NULL, PRIMARY KEY(`highlightId`, `recipeId`), FOREIGN KEY(`highlightId`) REFERENCES `recipe_highlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `recipes_moderated` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // recipes_moderated_cross cascades from recipes_moderated. recipe_category_rank
                // uses rank as its primary key, so only one row can exist per rank value.
                g2.a_2.d(db, "CREATE TABLE IF NOT EXISTS `recipes_moderated_cross` (`recipesModeratedId` INTEGER NOT NULL, `highlightId` INTEGER NOT NULL, PRIMARY KEY(`recipesModeratedId`, `highlightId`), FOREIGN KEY(`recipesModeratedId`) REFERENCES `recipes_moderated`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `recipe_completed` (`id` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `recipe_rank` (`id` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `recipe_category_rank` (`rank` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`rank`))");
                // favorite and recipe_completed are keyed by id alone, so marking the same id
                // twice collides on the primary key instead of adding a second row.
                g2.a_2.d(db, "CREATE TABLE IF NOT EXISTS `favorite` (`id` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ingredient` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT, `shelfLifeText` TEXT, `shelfLife` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ingredient_category_cross` (`ingredientId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`ingredientId`, `categoryId`))", "CREATE TABLE IF NOT EXISTS `ingredient_related_recipe` (`ingredientId` TEXT NOT NULL, `recipeId` TEXT NOT NULL, PRIMARY KEY(`ingredientId`, `recipeId`), FOREIGN KEY(`ingredientId`) REFERENCES `ingredient`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Same pattern as recipe_fts: ingredient_fts reads title and description from
                // ingredient by rowid and relies on the four ingredient triggers that follow.
                // Changing a column here means changing the triggers, the statement in e(), the
                // SQL in the check in g(), and the pairing in the shadow table map, all together.
                g2.a_2.d(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `ingredient_fts` USING FTS4(`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, tokenize=icu `da_DK`, content=`ingredient`, notindexed=`id`)", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_BEFORE_UPDATE BEFORE UPDATE ON `ingredient` BEGIN DELETE FROM `ingredient_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_BEFORE_DELETE BEFORE DELETE ON `ingredient` BEGIN DELETE FROM `ingredient_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_AFTER_UPDATE AFTER UPDATE ON `ingredient` BEGIN INSERT INTO `ingredient_fts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END");
                g2.a_2.d(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_AFTER_INSERT AFTER INSERT ON `ingredient` BEGIN INSERT INTO `ingredient_fts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END", "CREATE TABLE IF NOT EXISTS `ingredient_recent_search` (`id` TEXT NOT NULL, `saved` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `tool` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `tool_category_cross` (`ingredientId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`ingredientId`, `categoryId`))");
                // AUTOINCREMENT makes SQLite never reuse a keyword_soundex id, even after the
                // highest row is deleted.
                g2.a_2.d(db, "CREATE TABLE IF NOT EXISTS `lexicon_moderated` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `lexicon_highlight` (`id` INTEGER NOT NULL, `headline` TEXT NOT NULL, `postText` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `lexicon_highlight_cross` (`highlightId` INTEGER NOT NULL, `lexiconId` TEXT NOT NULL, PRIMARY KEY(`highlightId`, `lexiconId`), FOREIGN KEY(`highlightId`) REFERENCES `lexicon_highlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `keyword_soundex` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL, `soundEx` TEXT NOT NULL)");
                // The unique index on (keyword, soundEx) allows one row per pair. The same keyword
                // can still appear with different soundEx values.
                g2.a_2.d(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_keyword_soundex_keyword_soundEx` ON `keyword_soundex` (`keyword`, `soundEx`)", "CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `videoType` TEXT NOT NULL, `description` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `duration` REAL NOT NULL, `videoStreamId` TEXT NOT NULL, `searchKeyWords` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `video_recent_search` (`id` TEXT NOT NULL, `saved` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `video_category_cross` (`videoId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`videoId`, `categoryId`), FOREIGN KEY(`videoId`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // video_fts indexes name, description and searchKeyWords from video. The column
                // list inside each trigger's INSERT must match this column list in order, or the
                // index gets the wrong values.
                g2.a_2.d(db, "CREATE TABLE IF NOT EXISTS `video_related_video` (`videoId` TEXT NOT NULL, `relatedVideoId` TEXT NOT NULL, PRIMARY KEY(`videoId`, `relatedVideoId`), FOREIGN KEY(`videoId`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `video_related_recipe` (`videoId` TEXT NOT NULL, `recipeId` TEXT NOT NULL, PRIMARY KEY(`videoId`, `recipeId`), FOREIGN KEY(`videoId`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE VIRTUAL TABLE IF NOT EXISTS `video_fts` USING FTS4(`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `searchKeyWords` TEXT NOT NULL, tokenize=icu `da_DK`, content=`video`, notindexed=`id`)", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_UPDATE BEFORE UPDATE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END");
                g2.a_2.d(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_DELETE BEFORE DELETE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_UPDATE AFTER UPDATE ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `id`, `name`, `description`, `searchKeyWords`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`name`, NEW.`description`, NEW.`searchKeyWords`); END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_INSERT AFTER INSERT ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `id`, `name`, `description`, `searchKeyWords`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`name`, NEW.`description`, NEW.`searchKeyWords`); END", "CREATE TABLE IF NOT EXISTS `video_completed` (`id` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                g2.a_2.d(db, "CREATE TABLE IF NOT EXISTS `video_highlight` (`id` INTEGER NOT NULL, `headline` TEXT NOT NULL, `postText` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `video_highlight_cross` (`highlightId` INTEGER NOT NULL, `videoId` TEXT NOT NULL, PRIMARY KEY(`highlightId`, `videoId`), FOREIGN KEY(`highlightId`) REFERENCES `video_highlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `videos_moderated` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `videos_moderated_cross` (`videosModeratedId` INTEGER NOT NULL, `highlightId` INTEGER NOT NULL, PRIMARY KEY(`videosModeratedId`, `highlightId`), FOREIGN KEY(`videosModeratedId`) REFERENCES `recipes_moderated`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // recipe_progress has one row per recipeId and no foreign key, so progress rows
                // are kept when the recipe is deleted.
                db.q("CREATE TABLE IF NOT EXISTS `recipe_progress` (`recipeId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `completedSteps` TEXT NOT NULL, PRIMARY KEY(`recipeId`))");
                // Created last in a(), after every schema table, so the hash row is only written
                // once all CREATE statements above have succeeded.
                db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keyed by id 42 keeps exactly one row in this table however
                // often it runs. The hash string written here is the same one passed to the u_2
                // constructor at the end of f(). The two must always be changed together.
                db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fc872cea829b7340975ad530eb140c5')");
            }

            // Drops every table in the schema, then visits the registered callbacks.
            @Override
            public final void b(r5.c_2 db) {
                // Drops every table created in a(), including the FTS tables. Dropping recipe,
                // ingredient or video also drops the triggers attached to them, so no separate
                // DROP TRIGGER is needed. Because foreign keys are on, dropping a parent first
                // runs an implicit delete. Every reference in this schema is ON DELETE CASCADE, so
                // that empties the child tables rather than failing.
                g2.a_2.d(db, "DROP TABLE IF EXISTS `recipe`", "DROP TABLE IF EXISTS `category`", "DROP TABLE IF EXISTS `recipe_category_cross`", "DROP TABLE IF EXISTS `recipe_related_video`");
                g2.a_2.d(db, "DROP TABLE IF EXISTS `recipe_recipe_cross`", "DROP TABLE IF EXISTS `recipe_portion`", "DROP TABLE IF EXISTS `recipe_portion_ingredient_group`", "DROP TABLE IF EXISTS `recipe_portion_ingredient`");
                g2.a_2.d(db, "DROP TABLE IF EXISTS `recipe_portion_tool_group`", "DROP TABLE IF EXISTS `recipe_portion_tool`", "DROP TABLE IF EXISTS `recipe_portion_step_group`", "DROP TABLE IF EXISTS `recipe_portion_step`");
                // recipe_fts is dropped after recipe. Its sync triggers went with recipe, so
                // nothing fires while the virtual table is removed.
                g2.a_2.d(db, "DROP TABLE IF EXISTS `recipe_fts`", "DROP TABLE IF EXISTS `recipe_recent_search`", "DROP TABLE IF EXISTS `recipe_highlight`", "DROP TABLE IF EXISTS `recipe_highlight_cross`");
                g2.a_2.d(db, "DROP TABLE IF EXISTS `recipes_moderated`", "DROP TABLE IF EXISTS `recipes_moderated_cross`", "DROP TABLE IF EXISTS `recipe_completed`", "DROP TABLE IF EXISTS `recipe_rank`");
                g2.a_2.d(db, "DROP TABLE IF EXISTS `recipe_category_rank`", "DROP TABLE IF EXISTS `favorite`", "DROP TABLE IF EXISTS `ingredient`", "DROP TABLE IF EXISTS `ingredient_category_cross`");
                g2.a_2.d(db, "DROP TABLE IF EXISTS `ingredient_related_recipe`", "DROP TABLE IF EXISTS `ingredient_fts`", "DROP TABLE IF EXISTS `ingredient_recent_search`", "DROP TABLE IF EXISTS `tool`");
                g2.a_2.d(db, "DROP TABLE IF EXISTS `tool_category_cross`", "DROP TABLE IF EXISTS `lexicon_moderated`", "DROP TABLE IF EXISTS `lexicon_highlight`", "DROP TABLE IF EXISTS `lexicon_highlight_cross`");
                g2.a_2.d(db, "DROP TABLE IF EXISTS `keyword_soundex`", "DROP TABLE IF EXISTS `video`", "DROP TABLE IF EXISTS `video_recent_search`", "DROP TABLE IF EXISTS `video_category_cross`");
                g2.a_2.d(db, "DROP TABLE IF EXISTS `video_related_video`", "DROP TABLE IF EXISTS `video_related_recipe`", "DROP TABLE IF EXISTS `video_fts`", "DROP TABLE IF EXISTS `video_completed`");
                g2.a_2.d(db, "DROP TABLE IF EXISTS `video_highlight`", "DROP TABLE IF EXISTS `video_highlight_cross`", "DROP TABLE IF EXISTS `videos_moderated`", "DROP TABLE IF EXISTS `videos_moderated_cross`");
                db.q("DROP TABLE IF EXISTS `recipe_progress`");
                List callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (t_2.b_2 callback : (List<t_2.b_2>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void c(r5.c_2 db) {
                List callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (t_2.b_2 callback : (List<t_2.b_2>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            // Runs on every open, not only on creation. Per-connection settings belong here.
            @Override
            public final void d(r5.c_2 db) {
                AppDatabase_Impl.this.a = db;
                // SQLite starts every connection with foreign keys off, so this must run on each
                // open. Without it every ON DELETE CASCADE in the schema is ignored: deleting a
                // recipe would leave its portions, groups, ingredients, tools and steps behind,
                // and the implicit deletes during the drops in b() would not cascade.
                db.q("PRAGMA foreign_keys = ON");
                // This runs after foreign keys are enabled, so any work it does on the connection
                // already has cascades enforced.
                AppDatabase_Impl.this.l(db);
                List callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (t_2.b_2 callback : (List<t_2.b_2>) callbacks) {
                        callback.a(db);
                    }
                }
            }

            // Restores the FTS sync triggers on an existing database.
            @Override
            public final void e(r5.c_2 db) {
                // Recreates the FTS sync triggers for all three content tables. IF NOT EXISTS
                // makes this a no-op when they are already there. The text must match the triggers
                // created in a(), or a fresh install and an existing one end up with different
                // triggers under the same name.
                g2.a_2.d(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_BEFORE_UPDATE BEFORE UPDATE ON `recipe` BEGIN DELETE FROM `recipe_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_BEFORE_DELETE BEFORE DELETE ON `recipe` BEGIN DELETE FROM `recipe_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_AFTER_UPDATE AFTER UPDATE ON `recipe` BEGIN INSERT INTO `recipe_fts`(`docid`, `id`, `title`, `searchKeyWords`, `headline`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`searchKeyWords`, NEW.`headline`); END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_recipe_fts_AFTER_INSERT AFTER INSERT ON `recipe` BEGIN INSERT INTO `recipe_fts`(`docid`, `id`, `title`, `searchKeyWords`, `headline`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`searchKeyWords`, NEW.`headline`); END");
                // Ingredient triggers, identical to those in a(). The BEFORE delete and AFTER
                // insert order is required here for the same reason as for recipe.
                g2.a_2.d(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_BEFORE_UPDATE BEFORE UPDATE ON `ingredient` BEGIN DELETE FROM `ingredient_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_BEFORE_DELETE BEFORE DELETE ON `ingredient` BEGIN DELETE FROM `ingredient_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_AFTER_UPDATE AFTER UPDATE ON `ingredient` BEGIN INSERT INTO `ingredient_fts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ingredient_fts_AFTER_INSERT AFTER INSERT ON `ingredient` BEGIN INSERT INTO `ingredient_fts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END");
                // Video triggers, identical to those in a(). A column added to video_fts must also
                // appear in both AFTER triggers here.
                g2.a_2.d(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_UPDATE BEFORE UPDATE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_DELETE BEFORE DELETE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_UPDATE AFTER UPDATE ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `id`, `name`, `description`, `searchKeyWords`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`name`, NEW.`description`, NEW.`searchKeyWords`); END", "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_INSERT AFTER INSERT ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `id`, `name`, `description`, `searchKeyWords`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`name`, NEW.`description`, NEW.`searchKeyWords`); END");
            }

            @Override
            public final void f(r5.c_2 db) {
                o5.b_2.a(db);
            }

            // Compares the expected schema of every table with the one found in the database.
            @Override
            public final u_2.b_2 g(r5.c_2 db) {
                // Capacity 21 is the number of columns in the recipe CREATE statement: id through
                // fiber. Adding a column means a new entry here and in a().
                HashMap _columnsRecipe = new HashMap(21);
                // The first number matches the column's position in the table's PRIMARY KEY in the
                // CREATE statement: 1 for id, 0 for columns outside the key. The final boolean is
                // true exactly for NOT NULL columns.
                _columnsRecipe.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                _columnsRecipe.put("title", new o5.d_2.a_2(0, 1, "title", "TEXT", null, true));
                _columnsRecipe.put("createdDate", new o5.d_2.a_2(0, 1, "createdDate", "INTEGER", null, true));
                _columnsRecipe.put("updatedDate", new o5.d_2.a_2(0, 1, "updatedDate", "INTEGER", null, true));
                _columnsRecipe.put("media", new o5.d_2.a_2(0, 1, "media", "TEXT", null, false));
                _columnsRecipe.put("videoId", new o5.d_2.a_2(0, 1, "videoId", "TEXT", null, false));
                _columnsRecipe.put("url", new o5.d_2.a_2(0, 1, "url", "TEXT", null, true));
                _columnsRecipe.put("difficulty", new o5.d_2.a_2(0, 1, "difficulty", "TEXT", null, true));
                _columnsRecipe.put("cookingTime", new o5.d_2.a_2(0, 1, "cookingTime", "INTEGER", null, true));
                _columnsRecipe.put("workingTime", new o5.d_2.a_2(0, 1, "workingTime", "INTEGER", null, true));
                _columnsRecipe.put("searchKeyWords", new o5.d_2.a_2(0, 1, "searchKeyWords", "TEXT", null, true));
                _columnsRecipe.put("headline", new o5.d_2.a_2(0, 1, "headline", "TEXT", null, true));
                _columnsRecipe.put("mainCategoryId", new o5.d_2.a_2(0, 1, "mainCategoryId", "TEXT", null, true));
                _columnsRecipe.put("perUnit", new o5.d_2.a_2(0, 1, "perUnit", "TEXT", null, false));
                _columnsRecipe.put("kj", new o5.d_2.a_2(0, 1, "kj", "INTEGER", null, false));
                _columnsRecipe.put("kcal", new o5.d_2.a_2(0, 1, "kcal", "TEXT", null, false));
                _columnsRecipe.put("protein", new o5.d_2.a_2(0, 1, "protein", "INTEGER", null, false));
                _columnsRecipe.put("carbohydrate", new o5.d_2.a_2(0, 1, "carbohydrate", "INTEGER", null, false));
                _columnsRecipe.put("fat", new o5.d_2.a_2(0, 1, "fat", "INTEGER", null, false));
                _columnsRecipe.put("extra", new o5.d_2.a_2(0, 1, "extra", "TEXT", null, false));
                HashSet _foreignKeysRecipe = r_2.c(_columnsRecipe, "fiber", new o5.d_2.a_2(0, 1, "fiber", "INTEGER", null, false), 0);
                HashSet _indicesRecipe = new HashSet(0);
                o5.d_2 _infoRecipe = new o5.d_2("recipe", _columnsRecipe, _foreignKeysRecipe, _indicesRecipe);
                o5.d_2 _existingRecipe = o5.d_2.a(db, "recipe");
                // Any difference in columns, types, nullability, keys or indices makes the open
                // fail here. No later table is checked.
                if (!_infoRecipe.equals(_existingRecipe)) {
                    // The message includes both the expected and the found description, so a
                    // failure shows exactly which part differs.
                    return new u_2.b_2(e_2.f("recipe(dk.mitador.gocook.datasource.model.RecipeEntity).\n Expected:\n", _infoRecipe, "\n Found:\n", _existingRecipe), false);
                }
                HashMap _columnsCategory = new HashMap(8);
                _columnsCategory.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                _columnsCategory.put("parentId", new o5.d_2.a_2(0, 1, "parentId", "TEXT", null, false));
                _columnsCategory.put("title", new o5.d_2.a_2(0, 1, "title", "TEXT", null, true));
                _columnsCategory.put("type", new o5.d_2.a_2(0, 1, "type", "INTEGER", null, true));
                _columnsCategory.put("level", new o5.d_2.a_2(0, 1, "level", "INTEGER", null, true));
                _columnsCategory.put("hasChildren", new o5.d_2.a_2(0, 1, "hasChildren", "INTEGER", null, true));
                _columnsCategory.put("createdDate", new o5.d_2.a_2(0, 1, "createdDate", "INTEGER", null, true));
                HashSet _foreignKeysCategory = r_2.c(_columnsCategory, "updatedDate", new o5.d_2.a_2(0, 1, "updatedDate", "INTEGER", null, true), 0);
                HashSet _indicesCategory = new HashSet(0);
                o5.d_2 _infoCategory = new o5.d_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                o5.d_2 _existingCategory = o5.d_2.a(db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new u_2.b_2(e_2.f("category(dk.mitador.gocook.datasource.model.CategoryEntity).\n Expected:\n", _infoCategory, "\n Found:\n", _existingCategory), false);
                }
                HashMap _columnsRecipeCategoryCross = new HashMap(2);
                _columnsRecipeCategoryCross.put("recipeId", new o5.d_2.a_2(1, 1, "recipeId", "TEXT", null, true));
                // Composite keys number their columns 1 and 2 in PRIMARY KEY order. Here recipeId
                // is 1 and categoryId is 2, matching PRIMARY KEY(`recipeId`, `categoryId`).
                HashSet _foreignKeysRecipeCategoryCross = r_2.c(_columnsRecipeCategoryCross, "categoryId", new o5.d_2.a_2(2, 1, "categoryId", "TEXT", null, true), 0);
                HashSet _indicesRecipeCategoryCross = new HashSet(0);
                o5.d_2 _infoRecipeCategoryCross = new o5.d_2("recipe_category_cross", _columnsRecipeCategoryCross, _foreignKeysRecipeCategoryCross, _indicesRecipeCategoryCross);
                o5.d_2 _existingRecipeCategoryCross = o5.d_2.a(db, "recipe_category_cross");
                if (!_infoRecipeCategoryCross.equals(_existingRecipeCategoryCross)) {
                    return new u_2.b_2(e_2.f("recipe_category_cross(dk.mitador.gocook.datasource.model.RecipeCategoryCrossRef).\n Expected:\n", _infoRecipeCategoryCross, "\n Found:\n", _existingRecipeCategoryCross), false);
                }
                HashMap _columnsRecipeRelatedVideo = new HashMap(2);
                _columnsRecipeRelatedVideo.put("recipeId", new o5.d_2.a_2(1, 1, "recipeId", "TEXT", null, true));
                HashSet _foreignKeysRecipeRelatedVideo = r_2.c(_columnsRecipeRelatedVideo, "videoId", new o5.d_2.a_2(2, 1, "videoId", "TEXT", null, true), 1);
                // The expected foreign key must match the CREATE statement exactly: parent table
                // recipe, ON DELETE CASCADE, ON UPDATE NO ACTION, recipeId → id. Changing the
                // action in a() without changing it here fails the check.
                HashSet _indicesRecipeRelatedVideo = l_2.h(_foreignKeysRecipeRelatedVideo, new o5.d_2.b_2("recipe", "CASCADE", "NO ACTION", Arrays.asList("recipeId"), Arrays.asList("id")), 0);
                o5.d_2 _infoRecipeRelatedVideo = new o5.d_2("recipe_related_video", _columnsRecipeRelatedVideo, _foreignKeysRecipeRelatedVideo, _indicesRecipeRelatedVideo);
                o5.d_2 _existingRecipeRelatedVideo = o5.d_2.a(db, "recipe_related_video");
                if (!_infoRecipeRelatedVideo.equals(_existingRecipeRelatedVideo)) {
                    return new u_2.b_2(e_2.f("recipe_related_video(dk.mitador.gocook.datasource.model.RecipeRelatedVideo).\n Expected:\n", _infoRecipeRelatedVideo, "\n Found:\n", _existingRecipeRelatedVideo), false);
                }
                HashMap _columnsRecipeRecipeCross = new HashMap(2);
                _columnsRecipeRecipeCross.put("recipeId", new o5.d_2.a_2(1, 1, "recipeId", "TEXT", null, true));
                HashSet _foreignKeysRecipeRecipeCross = r_2.c(_columnsRecipeRecipeCross, "suggestedRecipeId", new o5.d_2.a_2(2, 1, "suggestedRecipeId", "TEXT", null, true), 1);
                HashSet _indicesRecipeRecipeCross = l_2.h(_foreignKeysRecipeRecipeCross, new o5.d_2.b_2("recipe", "CASCADE", "NO ACTION", Arrays.asList("recipeId"), Arrays.asList("id")), 0);
                o5.d_2 _infoRecipeRecipeCross = new o5.d_2("recipe_recipe_cross", _columnsRecipeRecipeCross, _foreignKeysRecipeRecipeCross, _indicesRecipeRecipeCross);
                o5.d_2 _existingRecipeRecipeCross = o5.d_2.a(db, "recipe_recipe_cross");
                if (!_infoRecipeRecipeCross.equals(_existingRecipeRecipeCross)) {
                    return new u_2.b_2(e_2.f("recipe_recipe_cross(dk.mitador.gocook.datasource.model.RecipeSuggestedRecipe).\n Expected:\n", _infoRecipeRecipeCross, "\n Found:\n", _existingRecipeRecipeCross), false);
                }
                HashMap _columnsRecipePortion = new HashMap(5);
                _columnsRecipePortion.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsRecipePortion.put("recipeId", new o5.d_2.a_2(0, 1, "recipeId", "TEXT", null, true));
                _columnsRecipePortion.put("index", new o5.d_2.a_2(0, 1, "index", "INTEGER", null, true));
                _columnsRecipePortion.put("text", new o5.d_2.a_2(0, 1, "text", "TEXT", null, true));
                HashSet _foreignKeysRecipePortion = r_2.c(_columnsRecipePortion, "defaultPortion", new o5.d_2.a_2(0, 1, "defaultPortion", "INTEGER", null, true), 1);
                HashSet _indicesRecipePortion = l_2.h(_foreignKeysRecipePortion, new o5.d_2.b_2("recipe", "CASCADE", "NO ACTION", Arrays.asList("recipeId"), Arrays.asList("id")), 1);
                // The expected index must match the name, uniqueness, column order and ASC order
                // of the CREATE UNIQUE INDEX in a().
                _indicesRecipePortion.add(new o5.d_2.d_3("index_recipe_portion_recipeId_index", true, Arrays.asList("recipeId", "index"), Arrays.asList("ASC", "ASC")));
                o5.d_2 _infoRecipePortion = new o5.d_2("recipe_portion", _columnsRecipePortion, _foreignKeysRecipePortion, _indicesRecipePortion);
                o5.d_2 _existingRecipePortion = o5.d_2.a(db, "recipe_portion");
                if (!_infoRecipePortion.equals(_existingRecipePortion)) {
                    return new u_2.b_2(e_2.f("recipe_portion(dk.mitador.gocook.datasource.model.RecipePortionEntity).\n Expected:\n", _infoRecipePortion, "\n Found:\n", _existingRecipePortion), false);
                }
                HashMap _columnsRecipePortionIngredientGroup = new HashMap(5);
                _columnsRecipePortionIngredientGroup.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsRecipePortionIngredientGroup.put("recipeId", new o5.d_2.a_2(0, 1, "recipeId", "TEXT", null, true));
                _columnsRecipePortionIngredientGroup.put("portionId", new o5.d_2.a_2(0, 1, "portionId", "INTEGER", null, true));
                _columnsRecipePortionIngredientGroup.put("index", new o5.d_2.a_2(0, 1, "index", "INTEGER", null, true));
                HashSet _foreignKeysRecipePortionIngredientGroup = r_2.c(_columnsRecipePortionIngredientGroup, "headline", new o5.d_2.a_2(0, 1, "headline", "TEXT", null, false), 1);
                HashSet _indicesRecipePortionIngredientGroup = l_2.h(_foreignKeysRecipePortionIngredientGroup, new o5.d_2.b_2("recipe_portion", "CASCADE", "NO ACTION", Arrays.asList("portionId"), Arrays.asList("id")), 1);
                // Three-column unique index (recipeId, portionId, index), in that order, as
                // created in a().
                _indicesRecipePortionIngredientGroup.add(new o5.d_2.d_3("index_recipe_portion_ingredient_group_recipeId_portionId_index", true, Arrays.asList("recipeId", "portionId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                o5.d_2 _infoRecipePortionIngredientGroup = new o5.d_2("recipe_portion_ingredient_group", _columnsRecipePortionIngredientGroup, _foreignKeysRecipePortionIngredientGroup, _indicesRecipePortionIngredientGroup);
                o5.d_2 _existingRecipePortionIngredientGroup = o5.d_2.a(db, "recipe_portion_ingredient_group");
                if (!_infoRecipePortionIngredientGroup.equals(_existingRecipePortionIngredientGroup)) {
                    return new u_2.b_2(e_2.f("recipe_portion_ingredient_group(dk.mitador.gocook.datasource.model.RecipePortionIngredientGroupEntity).\n Expected:\n", _infoRecipePortionIngredientGroup, "\n Found:\n", _existingRecipePortionIngredientGroup), false);
                }
                HashMap _columnsRecipePortionIngredient = new HashMap(7);
                _columnsRecipePortionIngredient.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsRecipePortionIngredient.put("recipeId", new o5.d_2.a_2(0, 1, "recipeId", "TEXT", null, true));
                _columnsRecipePortionIngredient.put("groupId", new o5.d_2.a_2(0, 1, "groupId", "INTEGER", null, true));
                _columnsRecipePortionIngredient.put("index", new o5.d_2.a_2(0, 1, "index", "INTEGER", null, true));
                _columnsRecipePortionIngredient.put("text", new o5.d_2.a_2(0, 1, "text", "TEXT", null, true));
                _columnsRecipePortionIngredient.put("ingredientId", new o5.d_2.a_2(0, 1, "ingredientId", "TEXT", null, false));
                HashSet _foreignKeysRecipePortionIngredient = r_2.c(_columnsRecipePortionIngredient, "localIngredientId", new o5.d_2.a_2(0, 1, "localIngredientId", "TEXT", null, true), 1);
                HashSet _indicesRecipePortionIngredient = l_2.h(_foreignKeysRecipePortionIngredient, new o5.d_2.b_2("recipe_portion_ingredient_group", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")), 1);
                _indicesRecipePortionIngredient.add(new o5.d_2.d_3("index_recipe_portion_ingredient_recipeId_groupId_index", true, Arrays.asList("recipeId", "groupId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                o5.d_2 _infoRecipePortionIngredient = new o5.d_2("recipe_portion_ingredient", _columnsRecipePortionIngredient, _foreignKeysRecipePortionIngredient, _indicesRecipePortionIngredient);
                o5.d_2 _existingRecipePortionIngredient = o5.d_2.a(db, "recipe_portion_ingredient");
                if (!_infoRecipePortionIngredient.equals(_existingRecipePortionIngredient)) {
                    return new u_2.b_2(e_2.f("recipe_portion_ingredient(dk.mitador.gocook.datasource.model.RecipePortionIngredientEntity).\n Expected:\n", _infoRecipePortionIngredient, "\n Found:\n", _existingRecipePortionIngredient), false);
                }
                HashMap _columnsRecipePortionToolGroup = new HashMap(5);
                _columnsRecipePortionToolGroup.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsRecipePortionToolGroup.put("recipeId", new o5.d_2.a_2(0, 1, "recipeId", "TEXT", null, true));
                _columnsRecipePortionToolGroup.put("portionId", new o5.d_2.a_2(0, 1, "portionId", "INTEGER", null, true));
                _columnsRecipePortionToolGroup.put("index", new o5.d_2.a_2(0, 1, "index", "INTEGER", null, true));
                HashSet _foreignKeysRecipePortionToolGroup = r_2.c(_columnsRecipePortionToolGroup, "headline", new o5.d_2.a_2(0, 1, "headline", "TEXT", null, false), 1);
                HashSet _indicesRecipePortionToolGroup = l_2.h(_foreignKeysRecipePortionToolGroup, new o5.d_2.b_2("recipe_portion", "CASCADE", "NO ACTION", Arrays.asList("portionId"), Arrays.asList("id")), 1);
                _indicesRecipePortionToolGroup.add(new o5.d_2.d_3("index_recipe_portion_tool_group_recipeId_portionId_index", true, Arrays.asList("recipeId", "portionId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                o5.d_2 _infoRecipePortionToolGroup = new o5.d_2("recipe_portion_tool_group", _columnsRecipePortionToolGroup, _foreignKeysRecipePortionToolGroup, _indicesRecipePortionToolGroup);
                o5.d_2 _existingRecipePortionToolGroup = o5.d_2.a(db, "recipe_portion_tool_group");
                if (!_infoRecipePortionToolGroup.equals(_existingRecipePortionToolGroup)) {
                    return new u_2.b_2(e_2.f("recipe_portion_tool_group(dk.mitador.gocook.datasource.model.RecipePortionToolGroupEntity).\n Expected:\n", _infoRecipePortionToolGroup, "\n Found:\n", _existingRecipePortionToolGroup), false);
                }
                HashMap _columnsRecipePortionTool = new HashMap(6);
                _columnsRecipePortionTool.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsRecipePortionTool.put("recipeId", new o5.d_2.a_2(0, 1, "recipeId", "TEXT", null, true));
                _columnsRecipePortionTool.put("groupId", new o5.d_2.a_2(0, 1, "groupId", "INTEGER", null, true));
                _columnsRecipePortionTool.put("index", new o5.d_2.a_2(0, 1, "index", "INTEGER", null, true));
                _columnsRecipePortionTool.put("text", new o5.d_2.a_2(0, 1, "text", "TEXT", null, true));
                HashSet _foreignKeysRecipePortionTool = r_2.c(_columnsRecipePortionTool, "toolId", new o5.d_2.a_2(0, 1, "toolId", "TEXT", null, false), 1);
                HashSet _indicesRecipePortionTool = l_2.h(_foreignKeysRecipePortionTool, new o5.d_2.b_2("recipe_portion_tool_group", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")), 1);
                _indicesRecipePortionTool.add(new o5.d_2.d_3("index_recipe_portion_tool_recipeId_groupId_index", true, Arrays.asList("recipeId", "groupId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                o5.d_2 _infoRecipePortionTool = new o5.d_2("recipe_portion_tool", _columnsRecipePortionTool, _foreignKeysRecipePortionTool, _indicesRecipePortionTool);
                o5.d_2 _existingRecipePortionTool = o5.d_2.a(db, "recipe_portion_tool");
                if (!_infoRecipePortionTool.equals(_existingRecipePortionTool)) {
                    return new u_2.b_2(e_2.f("recipe_portion_tool(dk.mitador.gocook.datasource.model.RecipePortionToolEntity).\n Expected:\n", _infoRecipePortionTool, "\n Found:\n", _existingRecipePortionTool), false);
                }
                HashMap _columnsRecipePortionStepGroup = new HashMap(5);
                _columnsRecipePortionStepGroup.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsRecipePortionStepGroup.put("recipeId", new o5.d_2.a_2(0, 1, "recipeId", "TEXT", null, true));
                _columnsRecipePortionStepGroup.put("portionId", new o5.d_2.a_2(0, 1, "portionId", "INTEGER", null, true));
                _columnsRecipePortionStepGroup.put("index", new o5.d_2.a_2(0, 1, "index", "INTEGER", null, true));
                HashSet _foreignKeysRecipePortionStepGroup = r_2.c(_columnsRecipePortionStepGroup, "headline", new o5.d_2.a_2(0, 1, "headline", "TEXT", null, true), 1);
                HashSet _indicesRecipePortionStepGroup = l_2.h(_foreignKeysRecipePortionStepGroup, new o5.d_2.b_2("recipe_portion", "CASCADE", "NO ACTION", Arrays.asList("portionId"), Arrays.asList("id")), 1);
                _indicesRecipePortionStepGroup.add(new o5.d_2.d_3("index_recipe_portion_step_group_recipeId_portionId_index", true, Arrays.asList("recipeId", "portionId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                o5.d_2 _infoRecipePortionStepGroup = new o5.d_2("recipe_portion_step_group", _columnsRecipePortionStepGroup, _foreignKeysRecipePortionStepGroup, _indicesRecipePortionStepGroup);
                o5.d_2 _existingRecipePortionStepGroup = o5.d_2.a(db, "recipe_portion_step_group");
                if (!_infoRecipePortionStepGroup.equals(_existingRecipePortionStepGroup)) {
                    return new u_2.b_2(e_2.f("recipe_portion_step_group(dk.mitador.gocook.datasource.model.RecipePortionStepGroupEntity).\n Expected:\n", _infoRecipePortionStepGroup, "\n Found:\n", _existingRecipePortionStepGroup), false);
                }
                // Capacity 12 is the step column count: id, recipeId, groupId, index, text,
                // headline, image, videoId, manualTimer, timerComment, timerMinutes,
                // localIngredientIds.
                HashMap _columnsRecipePortionStep = new HashMap(12);
                _columnsRecipePortionStep.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsRecipePortionStep.put("recipeId", new o5.d_2.a_2(0, 1, "recipeId", "TEXT", null, true));
                _columnsRecipePortionStep.put("groupId", new o5.d_2.a_2(0, 1, "groupId", "INTEGER", null, true));
                _columnsRecipePortionStep.put("index", new o5.d_2.a_2(0, 1, "index", "INTEGER", null, true));
                _columnsRecipePortionStep.put("text", new o5.d_2.a_2(0, 1, "text", "TEXT", null, true));
                _columnsRecipePortionStep.put("headline", new o5.d_2.a_2(0, 1, "headline", "TEXT", null, false));
                _columnsRecipePortionStep.put("image", new o5.d_2.a_2(0, 1, "image", "TEXT", null, false));
                _columnsRecipePortionStep.put("videoId", new o5.d_2.a_2(0, 1, "videoId", "TEXT", null, false));
                _columnsRecipePortionStep.put("manualTimer", new o5.d_2.a_2(0, 1, "manualTimer", "INTEGER", null, true));
                _columnsRecipePortionStep.put("timerComment", new o5.d_2.a_2(0, 1, "timerComment", "TEXT", null, false));
                _columnsRecipePortionStep.put("timerMinutes", new o5.d_2.a_2(0, 1, "timerMinutes", "INTEGER", null, true));
                HashSet _foreignKeysRecipePortionStep = r_2.c(_columnsRecipePortionStep, "localIngredientIds", new o5.d_2.a_2(0, 1, "localIngredientIds", "TEXT", null, true), 1);
                // Steps reference recipe_portion_step_group through groupId, with the same CASCADE
                // and NO ACTION actions as the other group children.
                HashSet _indicesRecipePortionStep = l_2.h(_foreignKeysRecipePortionStep, new o5.d_2.b_2("recipe_portion_step_group", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")), 1);
                _indicesRecipePortionStep.add(new o5.d_2.d_3("index_recipe_portion_step_recipeId_groupId_index", true, Arrays.asList("recipeId", "groupId", "index"), Arrays.asList("ASC", "ASC", "ASC")));
                o5.d_2 _infoRecipePortionStep = new o5.d_2("recipe_portion_step", _columnsRecipePortionStep, _foreignKeysRecipePortionStep, _indicesRecipePortionStep);
                o5.d_2 _existingRecipePortionStep = o5.d_2.a(db, "recipe_portion_step");
                if (!_infoRecipePortionStep.equals(_existingRecipePortionStep)) {
                    return new u_2.b_2(e_2.f("recipe_portion_step(dk.mitador.gocook.datasource.model.RecipePortionStepEntity).\n Expected:\n", _infoRecipePortionStep, "\n Found:\n", _existingRecipePortionStep), false);
                }
                // FTS tables are checked by their column names and their CREATE text, not by
                // per-column types.
                HashSet _columnsRecipeFts = new HashSet(4);
                _columnsRecipeFts.add("id");
                _columnsRecipeFts.add("title");
                _columnsRecipeFts.add("searchKeyWords");
                _columnsRecipeFts.add("headline");
                // This SQL is the same text as the CREATE VIRTUAL TABLE for recipe_fts in a(). The
                // two must be edited together.
                o5.c_2 _infoRecipeFts = new o5.c_2("recipe_fts", _columnsRecipeFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `recipe_fts` USING FTS4(`id` TEXT NOT NULL, `title` TEXT NOT NULL, `searchKeyWords` TEXT NOT NULL, `headline` TEXT NOT NULL, tokenize=icu `da_DK`, content=`recipe`, notindexed=`id`)");
                o5.c_2 _existingRecipeFts = o5.c_2.a(db, "recipe_fts");
                if (!_infoRecipeFts.equals(_existingRecipeFts)) {
                    return new u_2.b_2("recipe_fts(dk.mitador.gocook.datasource.model.RecipeEntityFTS).\n Expected:\n" + _infoRecipeFts + "\n Found:\n" + _existingRecipeFts, false);
                }
                HashMap _columnsRecipeRecentSearch = new HashMap(2);
                _columnsRecipeRecentSearch.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                HashSet _foreignKeysRecipeRecentSearch = r_2.c(_columnsRecipeRecentSearch, "saved", new o5.d_2.a_2(0, 1, "saved", "INTEGER", null, true), 0);
                HashSet _indicesRecipeRecentSearch = new HashSet(0);
                o5.d_2 _infoRecipeRecentSearch = new o5.d_2("recipe_recent_search", _columnsRecipeRecentSearch, _foreignKeysRecipeRecentSearch, _indicesRecipeRecentSearch);
                o5.d_2 _existingRecipeRecentSearch = o5.d_2.a(db, "recipe_recent_search");
                if (!_infoRecipeRecentSearch.equals(_existingRecipeRecentSearch)) {
                    return new u_2.b_2(e_2.f("recipe_recent_search(dk.mitador.gocook.datasource.model.RecipeRecentSearchEntity).\n Expected:\n", _infoRecipeRecentSearch, "\n Found:\n", _existingRecipeRecentSearch), false);
                }
                HashMap _columnsRecipeHighlight = new HashMap(3);
                _columnsRecipeHighlight.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsRecipeHighlight.put("headline", new o5.d_2.a_2(0, 1, "headline", "TEXT", null, true));
                HashSet _foreignKeysRecipeHighlight = r_2.c(_columnsRecipeHighlight, "postText", new o5.d_2.a_2(0, 1, "postText", "TEXT", null, true), 0);
                HashSet _indicesRecipeHighlight = new HashSet(0);
                o5.d_2 _infoRecipeHighlight = new o5.d_2("recipe_highlight", _columnsRecipeHighlight, _foreignKeysRecipeHighlight, _indicesRecipeHighlight);
                o5.d_2 _existingRecipeHighlight = o5.d_2.a(db, "recipe_highlight");
                if (!_infoRecipeHighlight.equals(_existingRecipeHighlight)) {
                    return new u_2.b_2(e_2.f("recipe_highlight(dk.mitador.gocook.datasource.model.RecipeHighlightEntity).\n Expected:\n", _infoRecipeHighlight, "\n Found:\n", _existingRecipeHighlight), false);
                }
                HashMap _columnsRecipeHighlightCross = new HashMap(2);
                _columnsRecipeHighlightCross.put("highlightId", new o5.d_2.a_2(1, 1, "highlightId", "INTEGER", null, true));
                HashSet _foreignKeysRecipeHighlightCross = r_2.c(_columnsRecipeHighlightCross, "recipeId", new o5.d_2.a_2(2, 1, "recipeId", "TEXT", null, true), 1);
                HashSet _indicesRecipeHighlightCross = l_2.h(_foreignKeysRecipeHighlightCross, new o5.d_2.b_2("recipe_highlight", "CASCADE", "NO ACTION", Arrays.asList("highlightId"), Arrays.asList("id")), 0);
                o5.d_2 _infoRecipeHighlightCross = new o5.d_2("recipe_highlight_cross", _columnsRecipeHighlightCross, _foreignKeysRecipeHighlightCross, _indicesRecipeHighlightCross);
                o5.d_2 _existingRecipeHighlightCross = o5.d_2.a(db, "recipe_highlight_cross");
                if (!_infoRecipeHighlightCross.equals(_existingRecipeHighlightCross)) {
                    return new u_2.b_2(e_2.f("recipe_highlight_cross(dk.mitador.gocook.datasource.model.RecipeHighlightCrossRef).\n Expected:\n", _infoRecipeHighlightCross, "\n Found:\n", _existingRecipeHighlightCross), false);
                }
                HashMap _columnsRecipesModerated = new HashMap(1);
                // Single-column table: id is the whole primary key, and it has no foreign keys or
                // indices.
                HashSet _foreignKeysRecipesModerated = r_2.c(_columnsRecipesModerated, "id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true), 0);
                HashSet _indicesRecipesModerated = new HashSet(0);
                o5.d_2 _infoRecipesModerated = new o5.d_2("recipes_moderated", _columnsRecipesModerated, _foreignKeysRecipesModerated, _indicesRecipesModerated);
                o5.d_2 _existingRecipesModerated = o5.d_2.a(db, "recipes_moderated");
                if (!_infoRecipesModerated.equals(_existingRecipesModerated)) {
                    return new u_2.b_2(e_2.f("recipes_moderated(dk.mitador.gocook.datasource.model.RecipesModeratedEntity).\n Expected:\n", _infoRecipesModerated, "\n Found:\n", _existingRecipesModerated), false);
                }
                HashMap _columnsRecipesModeratedCross = new HashMap(2);
                _columnsRecipesModeratedCross.put("recipesModeratedId", new o5.d_2.a_2(1, 1, "recipesModeratedId", "INTEGER", null, true));
                HashSet _foreignKeysRecipesModeratedCross = r_2.c(_columnsRecipesModeratedCross, "highlightId", new o5.d_2.a_2(2, 1, "highlightId", "INTEGER", null, true), 1);
                HashSet _indicesRecipesModeratedCross = l_2.h(_foreignKeysRecipesModeratedCross, new o5.d_2.b_2("recipes_moderated", "CASCADE", "NO ACTION", Arrays.asList("recipesModeratedId"), Arrays.asList("id")), 0);
                o5.d_2 _infoRecipesModeratedCross = new o5.d_2("recipes_moderated_cross", _columnsRecipesModeratedCross, _foreignKeysRecipesModeratedCross, _indicesRecipesModeratedCross);
                o5.d_2 _existingRecipesModeratedCross = o5.d_2.a(db, "recipes_moderated_cross");
                if (!_infoRecipesModeratedCross.equals(_existingRecipesModeratedCross)) {
                    return new u_2.b_2(e_2.f("recipes_moderated_cross(dk.mitador.gocook.datasource.model.RecipesModeratedCrossRef).\n Expected:\n", _infoRecipesModeratedCross, "\n Found:\n", _existingRecipesModeratedCross), false);
                }
                HashMap _columnsRecipeCompleted = new HashMap(2);
                _columnsRecipeCompleted.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                HashSet _foreignKeysRecipeCompleted = r_2.c(_columnsRecipeCompleted, "createdDate", new o5.d_2.a_2(0, 1, "createdDate", "INTEGER", null, true), 0);
                HashSet _indicesRecipeCompleted = new HashSet(0);
                o5.d_2 _infoRecipeCompleted = new o5.d_2("recipe_completed", _columnsRecipeCompleted, _foreignKeysRecipeCompleted, _indicesRecipeCompleted);
                o5.d_2 _existingRecipeCompleted = o5.d_2.a(db, "recipe_completed");
                if (!_infoRecipeCompleted.equals(_existingRecipeCompleted)) {
                    return new u_2.b_2(e_2.f("recipe_completed(dk.mitador.gocook.datasource.model.RecipeCompleted).\n Expected:\n", _infoRecipeCompleted, "\n Found:\n", _existingRecipeCompleted), false);
                }
                HashMap _columnsRecipeRank = new HashMap(2);
                _columnsRecipeRank.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                HashSet _foreignKeysRecipeRank = r_2.c(_columnsRecipeRank, "rank", new o5.d_2.a_2(0, 1, "rank", "INTEGER", null, true), 0);
                HashSet _indicesRecipeRank = new HashSet(0);
                o5.d_2 _infoRecipeRank = new o5.d_2("recipe_rank", _columnsRecipeRank, _foreignKeysRecipeRank, _indicesRecipeRank);
                o5.d_2 _existingRecipeRank = o5.d_2.a(db, "recipe_rank");
                if (!_infoRecipeRank.equals(_existingRecipeRank)) {
                    return new u_2.b_2(e_2.f("recipe_rank(dk.mitador.gocook.datasource.model.RecipeRank).\n Expected:\n", _infoRecipeRank, "\n Found:\n", _existingRecipeRank), false);
                }
                HashMap _columnsRecipeCategoryRank = new HashMap(2);
                _columnsRecipeCategoryRank.put("rank", new o5.d_2.a_2(1, 1, "rank", "INTEGER", null, true));
                HashSet _foreignKeysRecipeCategoryRank = r_2.c(_columnsRecipeCategoryRank, "createdDate", new o5.d_2.a_2(0, 1, "createdDate", "INTEGER", null, true), 0);
                HashSet _indicesRecipeCategoryRank = new HashSet(0);
                o5.d_2 _infoRecipeCategoryRank = new o5.d_2("recipe_category_rank", _columnsRecipeCategoryRank, _foreignKeysRecipeCategoryRank, _indicesRecipeCategoryRank);
                o5.d_2 _existingRecipeCategoryRank = o5.d_2.a(db, "recipe_category_rank");
                if (!_infoRecipeCategoryRank.equals(_existingRecipeCategoryRank)) {
                    return new u_2.b_2(e_2.f("recipe_category_rank(dk.mitador.gocook.datasource.model.RecipeCategoryRank).\n Expected:\n", _infoRecipeCategoryRank, "\n Found:\n", _existingRecipeCategoryRank), false);
                }
                HashMap _columnsFavorite = new HashMap(2);
                _columnsFavorite.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                HashSet _foreignKeysFavorite = r_2.c(_columnsFavorite, "createdDate", new o5.d_2.a_2(0, 1, "createdDate", "INTEGER", null, true), 0);
                HashSet _indicesFavorite = new HashSet(0);
                o5.d_2 _infoFavorite = new o5.d_2("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                o5.d_2 _existingFavorite = o5.d_2.a(db, "favorite");
                if (!_infoFavorite.equals(_existingFavorite)) {
                    return new u_2.b_2(e_2.f("favorite(dk.mitador.gocook.datasource.model.FavoriteEntity).\n Expected:\n", _infoFavorite, "\n Found:\n", _existingFavorite), false);
                }
                HashMap _columnsIngredient = new HashMap(9);
                _columnsIngredient.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                _columnsIngredient.put("title", new o5.d_2.a_2(0, 1, "title", "TEXT", null, true));
                _columnsIngredient.put("description", new o5.d_2.a_2(0, 1, "description", "TEXT", null, true));
                _columnsIngredient.put("image", new o5.d_2.a_2(0, 1, "image", "TEXT", null, false));
                _columnsIngredient.put("shelfLifeText", new o5.d_2.a_2(0, 1, "shelfLifeText", "TEXT", null, false));
                _columnsIngredient.put("shelfLife", new o5.d_2.a_2(0, 1, "shelfLife", "TEXT", null, false));
                _columnsIngredient.put("createdDate", new o5.d_2.a_2(0, 1, "createdDate", "INTEGER", null, true));
                _columnsIngredient.put("updatedDate", new o5.d_2.a_2(0, 1, "updatedDate", "INTEGER", null, true));
                HashSet _foreignKeysIngredient = r_2.c(_columnsIngredient, "sortOrder", new o5.d_2.a_2(0, 1, "sortOrder", "INTEGER", null, true), 0);
                HashSet _indicesIngredient = new HashSet(0);
                o5.d_2 _infoIngredient = new o5.d_2("ingredient", _columnsIngredient, _foreignKeysIngredient, _indicesIngredient);
                o5.d_2 _existingIngredient = o5.d_2.a(db, "ingredient");
                if (!_infoIngredient.equals(_existingIngredient)) {
                    return new u_2.b_2(e_2.f("ingredient(dk.mitador.gocook.datasource.model.IngredientEntity).\n Expected:\n", _infoIngredient, "\n Found:\n", _existingIngredient), false);
                }
                HashMap _columnsIngredientCategoryCross = new HashMap(2);
                _columnsIngredientCategoryCross.put("ingredientId", new o5.d_2.a_2(1, 1, "ingredientId", "TEXT", null, true));
                HashSet _foreignKeysIngredientCategoryCross = r_2.c(_columnsIngredientCategoryCross, "categoryId", new o5.d_2.a_2(2, 1, "categoryId", "TEXT", null, true), 0);
                HashSet _indicesIngredientCategoryCross = new HashSet(0);
                o5.d_2 _infoIngredientCategoryCross = new o5.d_2("ingredient_category_cross", _columnsIngredientCategoryCross, _foreignKeysIngredientCategoryCross, _indicesIngredientCategoryCross);
                o5.d_2 _existingIngredientCategoryCross = o5.d_2.a(db, "ingredient_category_cross");
                if (!_infoIngredientCategoryCross.equals(_existingIngredientCategoryCross)) {
                    return new u_2.b_2(e_2.f("ingredient_category_cross(dk.mitador.gocook.datasource.model.IngredientCategoryCrossRef).\n Expected:\n", _infoIngredientCategoryCross, "\n Found:\n", _existingIngredientCategoryCross), false);
                }
                HashMap _columnsIngredientRelatedRecipe = new HashMap(2);
                _columnsIngredientRelatedRecipe.put("ingredientId", new o5.d_2.a_2(1, 1, "ingredientId", "TEXT", null, true));
                HashSet _foreignKeysIngredientRelatedRecipe = r_2.c(_columnsIngredientRelatedRecipe, "recipeId", new o5.d_2.a_2(2, 1, "recipeId", "TEXT", null, true), 1);
                HashSet _indicesIngredientRelatedRecipe = l_2.h(_foreignKeysIngredientRelatedRecipe, new o5.d_2.b_2("ingredient", "CASCADE", "NO ACTION", Arrays.asList("ingredientId"), Arrays.asList("id")), 0);
                o5.d_2 _infoIngredientRelatedRecipe = new o5.d_2("ingredient_related_recipe", _columnsIngredientRelatedRecipe, _foreignKeysIngredientRelatedRecipe, _indicesIngredientRelatedRecipe);
                o5.d_2 _existingIngredientRelatedRecipe = o5.d_2.a(db, "ingredient_related_recipe");
                if (!_infoIngredientRelatedRecipe.equals(_existingIngredientRelatedRecipe)) {
                    return new u_2.b_2(e_2.f("ingredient_related_recipe(dk.mitador.gocook.datasource.model.IngredientRelatedRecipe).\n Expected:\n", _infoIngredientRelatedRecipe, "\n Found:\n", _existingIngredientRelatedRecipe), false);
                }
                HashSet _columnsIngredientFts = new HashSet(3);
                _columnsIngredientFts.add("id");
                _columnsIngredientFts.add("title");
                _columnsIngredientFts.add("description");
                // Must stay the same text as the ingredient_fts statement in a(), including the
                // tokenizer and the notindexed option.
                o5.c_2 _infoIngredientFts = new o5.c_2("ingredient_fts", _columnsIngredientFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `ingredient_fts` USING FTS4(`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, tokenize=icu `da_DK`, content=`ingredient`, notindexed=`id`)");
                o5.c_2 _existingIngredientFts = o5.c_2.a(db, "ingredient_fts");
                if (!_infoIngredientFts.equals(_existingIngredientFts)) {
                    return new u_2.b_2("ingredient_fts(dk.mitador.gocook.datasource.model.IngredientEntityFTS).\n Expected:\n" + _infoIngredientFts + "\n Found:\n" + _existingIngredientFts, false);
                }
                HashMap _columnsIngredientRecentSearch = new HashMap(2);
                _columnsIngredientRecentSearch.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                HashSet _foreignKeysIngredientRecentSearch = r_2.c(_columnsIngredientRecentSearch, "saved", new o5.d_2.a_2(0, 1, "saved", "INTEGER", null, true), 0);
                HashSet _indicesIngredientRecentSearch = new HashSet(0);
                o5.d_2 _infoIngredientRecentSearch = new o5.d_2("ingredient_recent_search", _columnsIngredientRecentSearch, _foreignKeysIngredientRecentSearch, _indicesIngredientRecentSearch);
                o5.d_2 _existingIngredientRecentSearch = o5.d_2.a(db, "ingredient_recent_search");
                if (!_infoIngredientRecentSearch.equals(_existingIngredientRecentSearch)) {
                    return new u_2.b_2(e_2.f("ingredient_recent_search(dk.mitador.gocook.datasource.model.IngredientRecentSearchEntity).\n Expected:\n", _infoIngredientRecentSearch, "\n Found:\n", _existingIngredientRecentSearch), false);
                }
                HashMap _columnsTool = new HashMap(7);
                _columnsTool.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                _columnsTool.put("title", new o5.d_2.a_2(0, 1, "title", "TEXT", null, true));
                _columnsTool.put("description", new o5.d_2.a_2(0, 1, "description", "TEXT", null, true));
                _columnsTool.put("image", new o5.d_2.a_2(0, 1, "image", "TEXT", null, false));
                _columnsTool.put("createdDate", new o5.d_2.a_2(0, 1, "createdDate", "INTEGER", null, true));
                _columnsTool.put("updatedDate", new o5.d_2.a_2(0, 1, "updatedDate", "INTEGER", null, true));
                HashSet _foreignKeysTool = r_2.c(_columnsTool, "sortOrder", new o5.d_2.a_2(0, 1, "sortOrder", "INTEGER", null, true), 0);
                HashSet _indicesTool = new HashSet(0);
                o5.d_2 _infoTool = new o5.d_2("tool", _columnsTool, _foreignKeysTool, _indicesTool);
                o5.d_2 _existingTool = o5.d_2.a(db, "tool");
                if (!_infoTool.equals(_existingTool)) {
                    return new u_2.b_2(e_2.f("tool(dk.mitador.gocook.datasource.model.ToolEntity).\n Expected:\n", _infoTool, "\n Found:\n", _existingTool), false);
                }
                HashMap _columnsToolCategoryCross = new HashMap(2);
                _columnsToolCategoryCross.put("ingredientId", new o5.d_2.a_2(1, 1, "ingredientId", "TEXT", null, true));
                HashSet _foreignKeysToolCategoryCross = r_2.c(_columnsToolCategoryCross, "categoryId", new o5.d_2.a_2(2, 1, "categoryId", "TEXT", null, true), 0);
                HashSet _indicesToolCategoryCross = new HashSet(0);
                o5.d_2 _infoToolCategoryCross = new o5.d_2("tool_category_cross", _columnsToolCategoryCross, _foreignKeysToolCategoryCross, _indicesToolCategoryCross);
                o5.d_2 _existingToolCategoryCross = o5.d_2.a(db, "tool_category_cross");
                if (!_infoToolCategoryCross.equals(_existingToolCategoryCross)) {
                    return new u_2.b_2(e_2.f("tool_category_cross(dk.mitador.gocook.datasource.model.ToolCategoryCrossRef).\n Expected:\n", _infoToolCategoryCross, "\n Found:\n", _existingToolCategoryCross), false);
                }
                HashMap _columnsLexiconModerated = new HashMap(1);
                HashSet _foreignKeysLexiconModerated = r_2.c(_columnsLexiconModerated, "id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true), 0);
                HashSet _indicesLexiconModerated = new HashSet(0);
                o5.d_2 _infoLexiconModerated = new o5.d_2("lexicon_moderated", _columnsLexiconModerated, _foreignKeysLexiconModerated, _indicesLexiconModerated);
                o5.d_2 _existingLexiconModerated = o5.d_2.a(db, "lexicon_moderated");
                if (!_infoLexiconModerated.equals(_existingLexiconModerated)) {
                    return new u_2.b_2(e_2.f("lexicon_moderated(dk.mitador.gocook.datasource.model.LexiconModeratedEntity).\n Expected:\n", _infoLexiconModerated, "\n Found:\n", _existingLexiconModerated), false);
                }
                HashMap _columnsLexiconHighlight = new HashMap(3);
                _columnsLexiconHighlight.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsLexiconHighlight.put("headline", new o5.d_2.a_2(0, 1, "headline", "TEXT", null, true));
                HashSet _foreignKeysLexiconHighlight = r_2.c(_columnsLexiconHighlight, "postText", new o5.d_2.a_2(0, 1, "postText", "TEXT", null, true), 0);
                HashSet _indicesLexiconHighlight = new HashSet(0);
                o5.d_2 _infoLexiconHighlight = new o5.d_2("lexicon_highlight", _columnsLexiconHighlight, _foreignKeysLexiconHighlight, _indicesLexiconHighlight);
                o5.d_2 _existingLexiconHighlight = o5.d_2.a(db, "lexicon_highlight");
                if (!_infoLexiconHighlight.equals(_existingLexiconHighlight)) {
                    return new u_2.b_2(e_2.f("lexicon_highlight(dk.mitador.gocook.datasource.model.LexiconHighlightEntity).\n Expected:\n", _infoLexiconHighlight, "\n Found:\n", _existingLexiconHighlight), false);
                }
                HashMap _columnsLexiconHighlightCross = new HashMap(2);
                _columnsLexiconHighlightCross.put("highlightId", new o5.d_2.a_2(1, 1, "highlightId", "INTEGER", null, true));
                HashSet _foreignKeysLexiconHighlightCross = r_2.c(_columnsLexiconHighlightCross, "lexiconId", new o5.d_2.a_2(2, 1, "lexiconId", "TEXT", null, true), 1);
                HashSet _indicesLexiconHighlightCross = l_2.h(_foreignKeysLexiconHighlightCross, new o5.d_2.b_2("lexicon_highlight", "CASCADE", "NO ACTION", Arrays.asList("highlightId"), Arrays.asList("id")), 0);
                o5.d_2 _infoLexiconHighlightCross = new o5.d_2("lexicon_highlight_cross", _columnsLexiconHighlightCross, _foreignKeysLexiconHighlightCross, _indicesLexiconHighlightCross);
                o5.d_2 _existingLexiconHighlightCross = o5.d_2.a(db, "lexicon_highlight_cross");
                if (!_infoLexiconHighlightCross.equals(_existingLexiconHighlightCross)) {
                    return new u_2.b_2(e_2.f("lexicon_highlight_cross(dk.mitador.gocook.datasource.model.LexiconHighlightCrossRef).\n Expected:\n", _infoLexiconHighlightCross, "\n Found:\n", _existingLexiconHighlightCross), false);
                }
                HashMap _columnsKeywordSoundex = new HashMap(3);
                _columnsKeywordSoundex.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsKeywordSoundex.put("keyword", new o5.d_2.a_2(0, 1, "keyword", "TEXT", null, true));
                HashSet _foreignKeysKeywordSoundex = r_2.c(_columnsKeywordSoundex, "soundEx", new o5.d_2.a_2(0, 1, "soundEx", "TEXT", null, true), 0);
                // Capacity 1 for the single unique index on keyword_soundex.
                HashSet _indicesKeywordSoundex = new HashSet(1);
                _indicesKeywordSoundex.add(new o5.d_2.d_3("index_keyword_soundex_keyword_soundEx", true, Arrays.asList("keyword", "soundEx"), Arrays.asList("ASC", "ASC")));
                o5.d_2 _infoKeywordSoundex = new o5.d_2("keyword_soundex", _columnsKeywordSoundex, _foreignKeysKeywordSoundex, _indicesKeywordSoundex);
                o5.d_2 _existingKeywordSoundex = o5.d_2.a(db, "keyword_soundex");
                if (!_infoKeywordSoundex.equals(_existingKeywordSoundex)) {
                    return new u_2.b_2(e_2.f("keyword_soundex(dk.mitador.gocook.datasource.model.KeywordSoundExEntity).\n Expected:\n", _infoKeywordSoundex, "\n Found:\n", _existingKeywordSoundex), false);
                }
                // Capacity 14 is the video column count, from id through searchKeyWords.
                HashMap _columnsVideo = new HashMap(14);
                _columnsVideo.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                _columnsVideo.put("name", new o5.d_2.a_2(0, 1, "name", "TEXT", null, true));
                _columnsVideo.put("videoType", new o5.d_2.a_2(0, 1, "videoType", "TEXT", null, true));
                _columnsVideo.put("description", new o5.d_2.a_2(0, 1, "description", "TEXT", null, false));
                _columnsVideo.put("createdDate", new o5.d_2.a_2(0, 1, "createdDate", "INTEGER", null, true));
                _columnsVideo.put("updatedDate", new o5.d_2.a_2(0, 1, "updatedDate", "INTEGER", null, true));
                _columnsVideo.put("sortOrder", new o5.d_2.a_2(0, 1, "sortOrder", "INTEGER", null, true));
                _columnsVideo.put("url", new o5.d_2.a_2(0, 1, "url", "TEXT", null, true));
                _columnsVideo.put("width", new o5.d_2.a_2(0, 1, "width", "INTEGER", null, true));
                _columnsVideo.put("height", new o5.d_2.a_2(0, 1, "height", "INTEGER", null, true));
                _columnsVideo.put("thumbnailUrl", new o5.d_2.a_2(0, 1, "thumbnailUrl", "TEXT", null, true));
                // duration is the only REAL column in the schema. Its expected type must stay REAL
                // to match the CREATE statement.
                _columnsVideo.put("duration", new o5.d_2.a_2(0, 1, "duration", "REAL", null, true));
                _columnsVideo.put("videoStreamId", new o5.d_2.a_2(0, 1, "videoStreamId", "TEXT", null, true));
                HashSet _foreignKeysVideo = r_2.c(_columnsVideo, "searchKeyWords", new o5.d_2.a_2(0, 1, "searchKeyWords", "TEXT", null, true), 0);
                HashSet _indicesVideo = new HashSet(0);
                o5.d_2 _infoVideo = new o5.d_2("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                o5.d_2 _existingVideo = o5.d_2.a(db, "video");
                if (!_infoVideo.equals(_existingVideo)) {
                    return new u_2.b_2(e_2.f("video(dk.mitador.gocook.datasource.model.VideoEntity).\n Expected:\n", _infoVideo, "\n Found:\n", _existingVideo), false);
                }
                HashMap _columnsVideoRecentSearch = new HashMap(2);
                _columnsVideoRecentSearch.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                HashSet _foreignKeysVideoRecentSearch = r_2.c(_columnsVideoRecentSearch, "saved", new o5.d_2.a_2(0, 1, "saved", "INTEGER", null, true), 0);
                HashSet _indicesVideoRecentSearch = new HashSet(0);
                o5.d_2 _infoVideoRecentSearch = new o5.d_2("video_recent_search", _columnsVideoRecentSearch, _foreignKeysVideoRecentSearch, _indicesVideoRecentSearch);
                o5.d_2 _existingVideoRecentSearch = o5.d_2.a(db, "video_recent_search");
                if (!_infoVideoRecentSearch.equals(_existingVideoRecentSearch)) {
                    return new u_2.b_2(e_2.f("video_recent_search(dk.mitador.gocook.datasource.model.VideoRecentSearchEntity).\n Expected:\n", _infoVideoRecentSearch, "\n Found:\n", _existingVideoRecentSearch), false);
                }
                HashMap _columnsVideoCategoryCross = new HashMap(2);
                _columnsVideoCategoryCross.put("videoId", new o5.d_2.a_2(1, 1, "videoId", "TEXT", null, true));
                HashSet _foreignKeysVideoCategoryCross = r_2.c(_columnsVideoCategoryCross, "categoryId", new o5.d_2.a_2(2, 1, "categoryId", "TEXT", null, true), 1);
                HashSet _indicesVideoCategoryCross = l_2.h(_foreignKeysVideoCategoryCross, new o5.d_2.b_2("video", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")), 0);
                o5.d_2 _infoVideoCategoryCross = new o5.d_2("video_category_cross", _columnsVideoCategoryCross, _foreignKeysVideoCategoryCross, _indicesVideoCategoryCross);
                o5.d_2 _existingVideoCategoryCross = o5.d_2.a(db, "video_category_cross");
                if (!_infoVideoCategoryCross.equals(_existingVideoCategoryCross)) {
                    return new u_2.b_2(e_2.f("video_category_cross(dk.mitador.gocook.datasource.model.VideoCategoryCrossRef).\n Expected:\n", _infoVideoCategoryCross, "\n Found:\n", _existingVideoCategoryCross), false);
                }
                HashMap _columnsVideoRelatedVideo = new HashMap(2);
                _columnsVideoRelatedVideo.put("videoId", new o5.d_2.a_2(1, 1, "videoId", "TEXT", null, true));
                HashSet _foreignKeysVideoRelatedVideo = r_2.c(_columnsVideoRelatedVideo, "relatedVideoId", new o5.d_2.a_2(2, 1, "relatedVideoId", "TEXT", null, true), 1);
                HashSet _indicesVideoRelatedVideo = l_2.h(_foreignKeysVideoRelatedVideo, new o5.d_2.b_2("video", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")), 0);
                o5.d_2 _infoVideoRelatedVideo = new o5.d_2("video_related_video", _columnsVideoRelatedVideo, _foreignKeysVideoRelatedVideo, _indicesVideoRelatedVideo);
                o5.d_2 _existingVideoRelatedVideo = o5.d_2.a(db, "video_related_video");
                if (!_infoVideoRelatedVideo.equals(_existingVideoRelatedVideo)) {
                    return new u_2.b_2(e_2.f("video_related_video(dk.mitador.gocook.datasource.model.VideoRelatedVideo).\n Expected:\n", _infoVideoRelatedVideo, "\n Found:\n", _existingVideoRelatedVideo), false);
                }
                HashMap _columnsVideoRelatedRecipe = new HashMap(2);
                _columnsVideoRelatedRecipe.put("videoId", new o5.d_2.a_2(1, 1, "videoId", "TEXT", null, true));
                HashSet _foreignKeysVideoRelatedRecipe = r_2.c(_columnsVideoRelatedRecipe, "recipeId", new o5.d_2.a_2(2, 1, "recipeId", "TEXT", null, true), 1);
                HashSet _indicesVideoRelatedRecipe = l_2.h(_foreignKeysVideoRelatedRecipe, new o5.d_2.b_2("video", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")), 0);
                o5.d_2 _infoVideoRelatedRecipe = new o5.d_2("video_related_recipe", _columnsVideoRelatedRecipe, _foreignKeysVideoRelatedRecipe, _indicesVideoRelatedRecipe);
                o5.d_2 _existingVideoRelatedRecipe = o5.d_2.a(db, "video_related_recipe");
                if (!_infoVideoRelatedRecipe.equals(_existingVideoRelatedRecipe)) {
                    return new u_2.b_2(e_2.f("video_related_recipe(dk.mitador.gocook.datasource.model.VideoRelatedRecipe).\n Expected:\n", _infoVideoRelatedRecipe, "\n Found:\n", _existingVideoRelatedRecipe), false);
                }
                HashSet _columnsVideoFts = new HashSet(4);
                _columnsVideoFts.add("id");
                _columnsVideoFts.add("name");
                _columnsVideoFts.add("description");
                _columnsVideoFts.add("searchKeyWords");
                // Same text as the video_fts statement in a().
                o5.c_2 _infoVideoFts = new o5.c_2("video_fts", _columnsVideoFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `video_fts` USING FTS4(`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `searchKeyWords` TEXT NOT NULL, tokenize=icu `da_DK`, content=`video`, notindexed=`id`)");
                o5.c_2 _existingVideoFts = o5.c_2.a(db, "video_fts");
                if (!_infoVideoFts.equals(_existingVideoFts)) {
                    return new u_2.b_2("video_fts(dk.mitador.gocook.datasource.model.VideoEntityFTS).\n Expected:\n" + _infoVideoFts + "\n Found:\n" + _existingVideoFts, false);
                }
                HashMap _columnsVideoCompleted = new HashMap(2);
                _columnsVideoCompleted.put("id", new o5.d_2.a_2(1, 1, "id", "TEXT", null, true));
                HashSet _foreignKeysVideoCompleted = r_2.c(_columnsVideoCompleted, "createdDate", new o5.d_2.a_2(0, 1, "createdDate", "INTEGER", null, true), 0);
                HashSet _indicesVideoCompleted = new HashSet(0);
                o5.d_2 _infoVideoCompleted = new o5.d_2("video_completed", _columnsVideoCompleted, _foreignKeysVideoCompleted, _indicesVideoCompleted);
                o5.d_2 _existingVideoCompleted = o5.d_2.a(db, "video_completed");
                if (!_infoVideoCompleted.equals(_existingVideoCompleted)) {
                    return new u_2.b_2(e_2.f("video_completed(dk.mitador.gocook.datasource.model.VideoCompleted).\n Expected:\n", _infoVideoCompleted, "\n Found:\n", _existingVideoCompleted), false);
                }
                HashMap _columnsVideoHighlight = new HashMap(3);
                _columnsVideoHighlight.put("id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsVideoHighlight.put("headline", new o5.d_2.a_2(0, 1, "headline", "TEXT", null, true));
                HashSet _foreignKeysVideoHighlight = r_2.c(_columnsVideoHighlight, "postText", new o5.d_2.a_2(0, 1, "postText", "TEXT", null, true), 0);
                HashSet _indicesVideoHighlight = new HashSet(0);
                o5.d_2 _infoVideoHighlight = new o5.d_2("video_highlight", _columnsVideoHighlight, _foreignKeysVideoHighlight, _indicesVideoHighlight);
                o5.d_2 _existingVideoHighlight = o5.d_2.a(db, "video_highlight");
                if (!_infoVideoHighlight.equals(_existingVideoHighlight)) {
                    return new u_2.b_2(e_2.f("video_highlight(dk.mitador.gocook.datasource.model.VideoHighlightEntity).\n Expected:\n", _infoVideoHighlight, "\n Found:\n", _existingVideoHighlight), false);
                }
                HashMap _columnsVideoHighlightCross = new HashMap(2);
                _columnsVideoHighlightCross.put("highlightId", new o5.d_2.a_2(1, 1, "highlightId", "INTEGER", null, true));
                HashSet _foreignKeysVideoHighlightCross = r_2.c(_columnsVideoHighlightCross, "videoId", new o5.d_2.a_2(2, 1, "videoId", "TEXT", null, true), 1);
                HashSet _indicesVideoHighlightCross = l_2.h(_foreignKeysVideoHighlightCross, new o5.d_2.b_2("video_highlight", "CASCADE", "NO ACTION", Arrays.asList("highlightId"), Arrays.asList("id")), 0);
                o5.d_2 _infoVideoHighlightCross = new o5.d_2("video_highlight_cross", _columnsVideoHighlightCross, _foreignKeysVideoHighlightCross, _indicesVideoHighlightCross);
                o5.d_2 _existingVideoHighlightCross = o5.d_2.a(db, "video_highlight_cross");
                if (!_infoVideoHighlightCross.equals(_existingVideoHighlightCross)) {
                    return new u_2.b_2(e_2.f("video_highlight_cross(dk.mitador.gocook.datasource.model.VideoHighlightCrossRef).\n Expected:\n", _infoVideoHighlightCross, "\n Found:\n", _existingVideoHighlightCross), false);
                }
                HashMap _columnsVideosModerated = new HashMap(1);
                HashSet _foreignKeysVideosModerated = r_2.c(_columnsVideosModerated, "id", new o5.d_2.a_2(1, 1, "id", "INTEGER", null, true), 0);
                HashSet _indicesVideosModerated = new HashSet(0);
                o5.d_2 _infoVideosModerated = new o5.d_2("videos_moderated", _columnsVideosModerated, _foreignKeysVideosModerated, _indicesVideosModerated);
                o5.d_2 _existingVideosModerated = o5.d_2.a(db, "videos_moderated");
                if (!_infoVideosModerated.equals(_existingVideosModerated)) {
                    return new u_2.b_2(e_2.f("videos_moderated(dk.mitador.gocook.datasource.model.VideosModeratedEntity).\n Expected:\n", _infoVideosModerated, "\n Found:\n", _existingVideosModerated), false);
                }
                HashMap _columnsVideosModeratedCross = new HashMap(2);
                _columnsVideosModeratedCross.put("videosModeratedId", new o5.d_2.a_2(1, 1, "videosModeratedId", "INTEGER", null, true));
                HashSet _foreignKeysVideosModeratedCross = r_2.c(_columnsVideosModeratedCross, "highlightId", new o5.d_2.a_2(2, 1, "highlightId", "INTEGER", null, true), 1);
                HashSet _indicesVideosModeratedCross = l_2.h(_foreignKeysVideosModeratedCross, new o5.d_2.b_2("recipes_moderated", "CASCADE", "NO ACTION", Arrays.asList("videosModeratedId"), Arrays.asList("id")), 0);
                o5.d_2 _infoVideosModeratedCross = new o5.d_2("videos_moderated_cross", _columnsVideosModeratedCross, _foreignKeysVideosModeratedCross, _indicesVideosModeratedCross);
                o5.d_2 _existingVideosModeratedCross = o5.d_2.a(db, "videos_moderated_cross");
                if (!_infoVideosModeratedCross.equals(_existingVideosModeratedCross)) {
                    return new u_2.b_2(e_2.f("videos_moderated_cross(dk.mitador.gocook.datasource.model.VideosModeratedCrossRef).\n Expected:\n", _infoVideosModeratedCross, "\n Found:\n", _existingVideosModeratedCross), false);
                }
                HashMap _columnsRecipeProgress = new HashMap(3);
                _columnsRecipeProgress.put("recipeId", new o5.d_2.a_2(1, 1, "recipeId", "TEXT", null, true));
                _columnsRecipeProgress.put("timestamp", new o5.d_2.a_2(0, 1, "timestamp", "INTEGER", null, true));
                HashSet _foreignKeysRecipeProgress = r_2.c(_columnsRecipeProgress, "completedSteps", new o5.d_2.a_2(0, 1, "completedSteps", "TEXT", null, true), 0);
                HashSet _indicesRecipeProgress = new HashSet(0);
                o5.d_2 _infoRecipeProgress = new o5.d_2("recipe_progress", _columnsRecipeProgress, _foreignKeysRecipeProgress, _indicesRecipeProgress);
                o5.d_2 _existingRecipeProgress = o5.d_2.a(db, "recipe_progress");
                if (!_infoRecipeProgress.equals(_existingRecipeProgress)) {
                    return new u_2.b_2(e_2.f("recipe_progress(dk.mitador.gocook.datasource.model.RecipeProgressEntity).\n Expected:\n", _infoRecipeProgress, "\n Found:\n", _existingRecipeProgress), false);
                }
                // Reached only when every table, including the three FTS tables, matched its
                // expected form.
                return new u_2.b_2(null, true);
            }
        }, "6fc872cea829b7340975ad530eb140c5", "af0d37e23b9a14519a9ccf1c3855b9f6");
        Context context = config.a;
        xh.l_2.f(context, "context");
        // The context checked above, the name in config.b and the open helper built here go into
        // one configuration object. The factory in config.c turns it into the helper that is
        // returned.
        q5.c_2.b_2 _sqliteConfig = new q5.c_2.b_2(context, config.b, _openHelper, false);
        return config.c.a(_sqliteConfig);
    }

    /**
     * The only migration goes from version 1 to version 2. The map argument is not read.
     */
    @Override
    public final List g(LinkedHashMap autoMigrationSpecs) {
        // A new list and a new migration object are built on every call.
        ArrayList retList = new ArrayList<>();
        // Its target version, 2, is the same number passed to the open-helper callback in f().
        retList.add(new MigrationV1ToV2(1, 2));
        return retList;
    }

    /**
     * Returns an empty set, and a new one on each call.
     */
    @Override
    public final Set<Class<Object>> i() {
        return new HashSet<>();
    }

    /**
     * Maps each DAO interface to an empty list. A new DAO interface needs its own entry here.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap _autoMigrationSpecsMap = new HashMap<>();
        _autoMigrationSpecsMap.put(RecipeDao.class, Collections.emptyList());
        _autoMigrationSpecsMap.put(LexiconDao.class, Collections.emptyList());
        _autoMigrationSpecsMap.put(VideoDao.class, Collections.emptyList());
        _autoMigrationSpecsMap.put(CategoryDao.class, Collections.emptyList());
        return _autoMigrationSpecsMap;
    }

    @Override
    public final CategoryDao getCategoryDao() {
        // Fast path: once set, the field is read without taking the lock.
        if (this.categoryDao != null) {
            return this.categoryDao;
        }
        CategoryDaoImpl dao;
        // Double-checked locking on this instance. Two threads racing here still get the same
        // CategoryDaoImpl, because the second one sees the field already set once it holds the
        // lock.
        synchronized (this) {
            if (this.categoryDao == null) {
                this.categoryDao = new CategoryDaoImpl(this);
            }
            // Read under the lock, so the value returned is the one this call saw or created.
            dao = this.categoryDao;
        }
        return dao;
    }

    @Override
    public final LexiconDao getLexiconDao() {
        // Same lazy single-instance pattern as getCategoryDao.
        if (this.lexiconDao != null) {
            return this.lexiconDao;
        }
        LexiconDaoImpl dao;
        // Locks on the database object, shared with the other DAO getters, so the first creation
        // of any two DAOs is serialized.
        synchronized (this) {
            if (this.lexiconDao == null) {
                this.lexiconDao = new LexiconDaoImpl(this);
            }
            dao = this.lexiconDao;
        }
        return dao;
    }

    @Override
    public final RecipeDao getRecipeDao() {
        // Same lazy single-instance pattern as getCategoryDao.
        if (this.recipeDao != null) {
            return this.recipeDao;
        }
        RecipeDaoImpl dao;
        synchronized (this) {
            if (this.recipeDao == null) {
                this.recipeDao = new RecipeDaoImpl(this);
            }
            dao = this.recipeDao;
        }
        return dao;
    }

    @Override
    public final VideoDao getVideoDao() {
        // Same lazy single-instance pattern as getCategoryDao.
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
