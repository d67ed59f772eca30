/*
 * Implements PantryDao on Room: most methods hand a callable to CoroutinesRoom.execute, where the
 * ones passing true run inside a transaction and the reads pass false with a CancellationSignal.
 * The reads build a RoomSQLiteQuery, bind the same argument into each placeholder that needs it,
 * and map cursor rows to entities. The two observe methods return flows that Room re-runs whenever
 * one of their listed tables changes. The insertion adapters are built once in the constructor
 * against one database and reused by callables such as the one in deletePantryItem. The fetch
 * helpers fill relation maps whose keys are set beforehand, and fetchRelatedRecipes calls
 * fetchCategories and fetchFavorites between its two cursor passes.
 */
package app.recipe.dao;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.convert.Converters;
import com.google.gson.Gson;
import app.convert.TypeConvertersKt;
import app.cookbook.entity.CategoryEntity;
import app.cookbook.entity.CategoryType;
import app.cookbook.entity.FavoriteEntity;
import app.cookbook.entity.IngredientCategoryCrossRef;
import app.cookbook.entity.IngredientEntity;
import app.cookbook.entity.IngredientRecentSearchEntity;
import app.cookbook.entity.IngredientRelatedRecipe;
import app.cookbook.entity.LexiconHighlightEntity;
import app.cookbook.entity.LexiconModeratedEntity;
import app.cookbook.entity.LexiconOverviewEntity;
import app.cookbook.entity.RecipeEntity;
import app.cookbook.entity.RecipeCategoryEntity;
import app.cookbook.entity.ToolCategoryCrossRef;
import app.cookbook.entity.ToolEntity;

import dk.mitador.gocook.datasource.model.NutritionInfoEntity;
import dk.mitador.gocook.datasource.model.ShelfLifeEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class IngredientDaoImpl implements PantryDao {
    public final Converters converters = new Converters();
    /**
     * Shared by every adapter, query and flow in this class, so all statements run against this
     * one database.
     */
    public final RoomDatabase database;
    public final IngredientInserter ingredientInserter;
    public final IngredientCategoryCrossInserter ingredientCategoryCrossInserter;
    public final IngredientRelatedRecipeInserter ingredientRelatedRecipeInserter;
    public final ToolInserter toolInserter;
    public final ToolCategoryCrossInserter toolCategoryCrossInserter;
    public final RecentSearchInserter recentSearchInserter;
    public final LexiconModeratedInserter lexiconModeratedInserter;
    public final LexiconHighlightInserter lexiconHighlightInserter;
    public final LexiconHighlightCrossInserter lexiconHighlightCrossInserter;
    /**
     * Reusable delete that keeps only the ten newest recent searches; built once together with the
     * adapters.
     */
    public final RecentSearchTrimmer recentSearchTrimmer;

    /**
     * Every adapter and the trimming statement are created once here; Room's adapters compile
     * their SQL on first use and then reuse the statement, so they belong to this DAO instance
     * rather than to single calls.
     */
    public IngredientDaoImpl(RoomDatabase database) {
        this.database = database;
        ingredientInserter = new IngredientInserter(database, 1);
        ingredientCategoryCrossInserter = new IngredientCategoryCrossInserter(database, 1);
        ingredientRelatedRecipeInserter = new IngredientRelatedRecipeInserter(database, 1);
        toolInserter = new ToolInserter(database, 1);
        toolCategoryCrossInserter = new ToolCategoryCrossInserter(database, 1);
        recentSearchInserter = new RecentSearchInserter(database, 1);
        lexiconModeratedInserter = new LexiconModeratedInserter(database, 1);
        lexiconHighlightInserter = new LexiconHighlightInserter(database, 1);
        lexiconHighlightCrossInserter = new LexiconHighlightCrossInserter(database, 1);
        recentSearchTrimmer = new RecentSearchTrimmer(database);
    }

    /**
     * Writes one IngredientEntity per bind with INSERT OR REPLACE, so an entity whose key collides
     * with a stored row replaces that row; the nine placeholders map to the nine listed columns in
     * order.
     */
    public final class IngredientInserter extends EntityInsertionAdapter {
        public IngredientInserter(RoomDatabase database, int type) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `ingredient` (`id`,`title`,`description`,`image`,`shelfLifeText`,`shelfLife`,`createdDate`,`updatedDate`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement stmt, Object o) {
            IngredientEntity entity = (IngredientEntity) o;
            String id = entity.id;
            if (id == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, id);
            }
            String title = entity.title;
            if (title == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, title);
            }
            String description = entity.description;
            if (description == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, description);
            }
            String image = entity.image;
            if (image == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, image);
            }
            String shelfLifeText = entity.shelfLifeText;
            if (shelfLifeText == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, shelfLifeText);
            }
            // The shelf life list is stored as JSON
            List<ShelfLifeEntity> shelfLife = entity.shelfLife;
            // A fresh Gson serialises the list, and the result is always bound with bindString,
            // never bindNull, unlike the other text columns; fetchHighlightIngredients reads it
            // back through parseShelfLifeList.
            String shelfLifeJson = new Gson().toJson(shelfLife);
            stmt.bindString(6, shelfLifeJson);
            // toEpochSeconds can return null, which is stored as SQL NULL rather than a number;
            // the fetch helpers turn the stored seconds back with toOffsetDateTime.
            Long createdDate = TypeConvertersKt.toEpochSeconds(entity.createdDate);
            if (createdDate == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindLong(7, createdDate);
            }
            Long updatedDate = TypeConvertersKt.toEpochSeconds(entity.updatedDate);
            if (updatedDate == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindLong(8, updatedDate);
            }
            // sortOrder is bound with no null branch, so every row written here carries a numeric
            // order.
            stmt.bindLong(9, entity.sortOrder);
        }
    }

    /**
     * Same pattern as IngredientInserter but for tool rows, which have no shelf-life columns, so
     * the dates move to placeholders 5 and 6 and sortOrder to 7.
     */
    public final class ToolInserter extends EntityInsertionAdapter {
        public ToolInserter(RoomDatabase database, int type) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `tool` (`id`,`title`,`description`,`image`,`createdDate`,`updatedDate`,`sortOrder`) VALUES (?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement stmt, Object o) {
            ToolEntity entity = (ToolEntity) o;
            String id = entity.id;
            if (id == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, id);
            }
            String title = entity.title;
            if (title == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, title);
            }
            String description = entity.description;
            if (description == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, description);
            }
            String image = entity.image;
            if (image == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, image);
            }
            Long createdDate = TypeConvertersKt.toEpochSeconds(entity.createdDate);
            if (createdDate == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindLong(5, createdDate);
            }
            Long updatedDate = TypeConvertersKt.toEpochSeconds(entity.updatedDate);
            if (updatedDate == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindLong(6, updatedDate);
            }
            stmt.bindLong(7, entity.sortOrder);
        }
    }

    /**
     * Records a search as an id and a saved time; with OR REPLACE, a row that conflicts with a
     * stored key is replaced instead of failing.
     */
    public final class RecentSearchInserter extends EntityInsertionAdapter {
        public RecentSearchInserter(RoomDatabase database, int type) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `ingredient_recent_search` (`id`,`saved`) VALUES (?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement stmt, Object o) {
            IngredientRecentSearchEntity entity = (IngredientRecentSearchEntity) o;
            String id = entity.id;
            if (id == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, id);
            }
            // saved is stored as epoch seconds; observePantryCount and RecentSearchTrimmer both
            // order by this number, newest first.
            Long saved = TypeConvertersKt.toEpochSeconds(entity.saved);
            if (saved == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindLong(2, saved);
            }
        }
    }

    @Override
    public final Object insertPantryItems(List list, Continuation continuation) {
        // With true as the transaction flag, Room runs the callable inside one transaction and
        // rolls its writes back if the callable throws.
        DeleteVideoListCallable callable = new DeleteVideoListCallable(this, list);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object findPantryByName(String name, Continuation<? super List<LexiconOverviewEntity>> continuation) {
        // name is compared with category.id in both halves. UNION removes only rows equal in all
        // five columns, and the type literal differs between halves, so an ingredient and a tool
        // sharing an id both appear. ORDER BY r.title sorts the combined result.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT r.id, r.title, r.image, r.sortOrder, 'INGREDIENT' as type  FROM ingredient r JOIN ingredient_category_cross rcc ON r.id = rcc.ingredientId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? UNION SELECT r.id, r.title, r.image, r.sortOrder, 'TOOL' as type  FROM tool r JOIN tool_category_cross rcc ON r.id = rcc.ingredientId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? ORDER BY r.title",
                2);
        // The same value fills both placeholders, one for each half of the UNION; a null name
        // binds NULL, and rc.id = NULL matches no row, giving an empty list.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        if (name == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, name);
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The cursor is read once from front to back, so it is opened without the copy
                // option that fetchRelatedRecipes uses.
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<LexiconOverviewEntity> list;
                try {
                    // getCount presizes the list; a query with no rows returns an empty list, not
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(0) ? null : cursor.getString(0);
                        String title = cursor.isNull(1) ? null : cursor.getString(1);
                        String image = cursor.isNull(2) ? null : cursor.getString(2);
                        // type holds the 'INGREDIENT' or 'TOOL' literal of whichever half of the
                        // UNION produced the row.
                        String type = cursor.isNull(4) ? null : cursor.getString(4);
                        // The constructor takes id, type, title, image, which differs from the
                        // column order of the query.
                        list.add(new LexiconOverviewEntity(id, type, title, image));
                    }
                } finally {
                    // Closing the cursor and releasing the query in finally frees both even when
                    // reading a row throws; after release the query object must not be bound or
                    // run again.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object deletePantryItem(IngredientRecentSearchEntity recent, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The insert runs between database.beginTransaction() and database.endTransaction(). database.setTransactionSuccessful() is reached
                // only if the insert returns normally, and k() runs in finally even when it
                // throws.
                database.beginTransaction();
                try {
                    // The adapter uses INSERT OR REPLACE, so inserting a search whose key is
                    // already stored replaces that row, saved time included.
                    recentSearchInserter.insert(recent);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Flow observePantry() {
        // Only moderated ids are selected, but the table list also names lexicon_highlight_cross,
        // ingredient and tool, the tables read by fetchHighlightIngredients and
        // fetchHighlightTools; a change in any of the four makes Room re-run the callable and emit
        // again.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `lexicon_moderated`.`id` AS `id` FROM lexicon_moderated", 0);
        String[] tables = {"lexicon_highlight_cross", "ingredient", "tool", "lexicon_moderated"};
        VideoWithListQuery callable = new VideoWithListQuery(this, query);
        // false means each re-run is a plain read, not a transaction.
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object savePantryItem(IngredientEntity pantry, Continuation continuation) {
        DeleteEntityTask callable = new DeleteEntityTask(this, pantry);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object findItemById(String id, Continuation continuation) {
        // UNION ALL keeps both rows if an ingredient and a tool share the id. Tool rows get an
        // empty JSON list for shelfLife and NULL for shelfLifeText, so both halves return the same
        // six columns and the callable can map them alike.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT i.id, i.title, i.description, i.image, i.shelfLife, i.shelfLifeText\n        FROM ingredient i\n        WHERE i.id = ?\n        UNION ALL\n        SELECT t.id, t.title, t.description, t.image, \"[]\" as shelfLife, null as shelfLifeText\n        FROM tool t\n        WHERE t.id = ?\n    ",
                2);
        // id fills both placeholders; a null id binds NULL, which matches no row in either table.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        if (id == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, id);
        }
        CancellationSignal signal = new CancellationSignal();
        LoadRecipeDetailCallable callable = new LoadRecipeDetailCallable(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object searchPantry(String query, Continuation continuation) {
        // MATCH applies the bound text as a full-text query on ingredient_fts, so operators or
        // quotes in it change what matches. The matchinfo call with 'pcx' adds per-match
        // statistics as column mi after every ingredient column, and the join on fts.id maps hits
        // back to ingredient rows.
        RoomSQLiteQuery searchQuery = RoomSQLiteQuery.acquire("SELECT i.*, matchinfo(ingredient_fts, 'pcx') as mi FROM ingredient i JOIN ingredient_fts fts on fts.id = i.id WHERE ingredient_fts MATCH ? ",
                1);
        if (query == null) {
            searchQuery.bindNull(1);
        } else {
            searchQuery.bindString(1, query);
        }
        CancellationSignal signal = new CancellationSignal();
        LoadIngredientsCallable callable = new LoadIngredientsCallable(this, searchQuery);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object trimRecentSearches(Continuation continuation) {
        DeleteAllVideosCallable callable = new DeleteAllVideosCallable(this);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updatePantryItem(LexiconModeratedEntity moderated, Continuation continuation) {
        InsertAndGetIdCallable callable = new InsertAndGetIdCallable(this, moderated);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object findPantryByCategory(String name, Continuation continuation) {
        // Same UNION as findPantryByName; LIMIT applies after ORDER BY r.title across both halves,
        // so with 3 ingredients and 4 tools in one category only the first 5 titles of the 7 come
        // back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT r.id, r.title, r.image, r.sortOrder, 'INGREDIENT' as type  FROM ingredient r JOIN ingredient_category_cross rcc ON r.id = rcc.ingredientId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? UNION SELECT r.id, r.title, r.image, r.sortOrder, 'TOOL' as type  FROM tool r JOIN tool_category_cross rcc ON r.id = rcc.ingredientId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? ORDER by r.title LIMIT ? ",
                3);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        if (name == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, name);
        }
        // Fixed limit of five entries
        query.bindLong(3, 5);
        CancellationSignal signal = new CancellationSignal();
        LoadRecipeSummariesCallable callable = new LoadRecipeSummariesCallable(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object upsertPantryItem(IngredientCategoryCrossRef ref, Continuation continuation) {
        DeleteLinkTask callable = new DeleteLinkTask(this, ref);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Flow observePantryCount() {
        // The inner join keeps only searches that still have an ingredient row, then takes the 10
        // newest by saved; a search id with no ingredient drops out, so fewer than 10 rows may
        // come back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `i`.`id`, `i`.`title`, `i`.`description`, `i`.`image`, `i`.`shelfLifeText`, `i`.`shelfLife`, `i`.`createdDate`, `i`.`updatedDate`, `i`.`sortOrder` FROM ingredient i JOIN ingredient_recent_search ir ON i.id = ir.id ORDER BY ir.saved DESC LIMIT 10 ",
                0);
        // Room re-runs the query when either table changes, such as after a recent-search insert
        // or a trim.
        String[] tables = {"ingredient", "ingredient_recent_search"};
        LoadRecipeRowsCallable callable = new LoadRecipeRowsCallable(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object saveStockLevel(ToolEntity tool, Continuation continuation) {
        // Like the other entity-taking methods here, this passes true so the callable runs inside
        // a transaction while the caller stays suspended until it finishes.
        TransactionalInsertTask callable = new TransactionalInsertTask(this, tool);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateStockLevel(ToolCategoryCrossRef ref, Continuation continuation) {
        TransactionalInsertCrossTask callable = new TransactionalInsertCrossTask(this, ref);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteStockLevel(LexiconHighlightEntity highlight, Continuation continuation) {
        DeleteVideoCallable callable = new DeleteVideoCallable(this, highlight);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object replaceStockLevel(IngredientRelatedRecipe ref, Continuation continuation) {
        DeleteImageTask callable = new DeleteImageTask(this, ref);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object upsertStockLevels(List list, Continuation continuation) {
        DeleteIngredientsByIdCallable callable = new DeleteIngredientsByIdCallable(this, list);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Fills a map whose keys are category ids and whose values start as null. For keys c1 and c2
     * the SQL ends in IN (?,?), c1 is bound at 1 and c2 at 2; if only c1 has a row, c2 keeps its
     * null value.
     */
    public final void fetchCategories(ArrayMap<String, CategoryEntity> map) {
        Set<String> keys = map.keySet();
        // An empty map has nothing to look up, so no query runs and the map is left unchanged.
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches
        if (map.size() > 999) {
            // 999 matches SQLite's traditional limit on bound parameters in one statement; false
            // tells RelationUtil that each value is a single entity, not a list.
            RelationUtil.recursiveFetchArrayMap(map, false, new SwitchConsumerJ(0, this));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`parentId`,`title`,`type`,`level`,`hasChildren`,`createdDate`,`updatedDate` FROM `category` WHERE `id` IN (");
        // size equals the number of placeholders appended next, so every key gets exactly one
        // argument index.
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        Iterator<String> iterator = keys.iterator();
        // Bind positions start at 1, as SQLite's bind indices are 1-based.
        int index = 1;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            // getColumnIndex returns -1 when the column is absent; the method then leaves the map
            // untouched, and finally still closes the cursor.
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                // Only rows whose id is a requested key are used, and put replaces the null
                // placeholder for that key rather than adding a new one.
                if (key != null && map.containsKey(key)) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    String parentId = cursor.isNull(1) ? null : cursor.getString(1);
                    String title = cursor.isNull(2) ? null : cursor.getString(2);
                    // getInt on a NULL column reads as 0, so a null type code reaches fromCode as
                    // 0; hasChildren is true for any nonzero value, for example 2.
                    CategoryType type = TypeConvertersKt.fromCode(cursor.getInt(3));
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

    /**
     * Same lookup as fetchCategories, but for favorite rows: each recipe id key gets its
     * FavoriteEntity, or keeps null when no favorite row exists, which fetchRelatedRecipes then
     * passes on as a null favorite.
     */
    public final void fetchFavorites(ArrayMap<String, FavoriteEntity> map) {
        Set<String> keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, new SwitchConsumerI(0, this));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`createdDate` FROM `favorite` WHERE `id` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        Iterator<String> iterator = keys.iterator();
        int index = 1;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                if (key != null && map.containsKey(key)) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    // A NULL createdDate column becomes null here, and toOffsetDateTime receives
                    // that null instead of a number.
                    Long createdTimestamp = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdTimestamp);
                    map.put(key, new FavoriteEntity(id, createdDate));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Keys are highlight ids and values are lists created beforehand; each join row is appended to
     * the list of its highlightId, so one ingredient linked to two highlights appears in both
     * lists.
     */
    public final void fetchHighlightIngredients(LongSparseArray<ArrayList<IngredientEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches
        if (map.size() > 999) {
            // true tells RelationUtil that the values are collections, so batches append to the
            // existing lists.
            RelationUtil.recursiveFetchLongSparseArray(map, true, new SwitchConsumerG(0, this));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `ingredient`.`id` AS `id`,`ingredient`.`title` AS `title`,`ingredient`.`description` AS `description`,`ingredient`.`image` AS `image`,`ingredient`.`shelfLifeText` AS `shelfLifeText`,`ingredient`.`shelfLife` AS `shelfLife`,`ingredient`.`createdDate` AS `createdDate`,`ingredient`.`updatedDate` AS `updatedDate`,`ingredient`.`sortOrder` AS `sortOrder`,_junction.`highlightId` FROM `lexicon_highlight_cross` AS _junction INNER JOIN `ingredient` ON (_junction.`lexiconId` = `ingredient`.`id`) WHERE _junction.`highlightId` IN (");
        int size = map.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int index = 1;
        // keyAt walks the sparse array in index order and binds each highlight id to the next
        // placeholder.
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 9 is _junction.highlightId; map.get returns null for an id not in the
                // map, and such rows are skipped.
                ArrayList<IngredientEntity> list = map.get(cursor.getLong(9));
                if (list != null) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    String description = cursor.isNull(2) ? null : cursor.getString(2);
                    String image = cursor.isNull(3) ? null : cursor.getString(3);
                    String shelfLifeText = cursor.isNull(4) ? null : cursor.getString(4);
                    String shelfLifeJson = cursor.isNull(5) ? null : cursor.getString(5);
                    // The JSON text written by IngredientInserter is turned back into a list here;
                    // a NULL column passes null to parseShelfLifeList.
                    List shelfLife = TypeConvertersKt.parseShelfLifeList(shelfLifeJson);
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6)));
                    OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7)));
                    int sortOrder = cursor.getInt(8);
                    list.add(new IngredientEntity(id, title, description, image, shelfLifeText, shelfLife, createdDate, updatedDate, sortOrder));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Keys are ingredient ids with prepared lists; each linked recipe is appended as a
     * RecipeCategoryEntity whose main category and favorite are resolved by nested lookups.
     */
    public final void fetchRelatedRecipes(ArrayMap<String, ArrayList<RecipeCategoryEntity>> map) {
        Set<String> keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, new SwitchConsumerH(0, this));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `recipe`.`id` AS `id`,`recipe`.`title` AS `title`,`recipe`.`createdDate` AS `createdDate`,`recipe`.`updatedDate` AS `updatedDate`,`recipe`.`media` AS `media`,`recipe`.`videoId` AS `videoId`,`recipe`.`url` AS `url`,`recipe`.`difficulty` AS `difficulty`,`recipe`.`cookingTime` AS `cookingTime`,`recipe`.`workingTime` AS `workingTime`,`recipe`.`searchKeyWords` AS `searchKeyWords`,`recipe`.`headline` AS `headline`,`recipe`.`mainCategoryId` AS `mainCategoryId`,`recipe`.`perUnit` AS `perUnit`,`recipe`.`kj` AS `kj`,`recipe`.`kcal` AS `kcal`,`recipe`.`protein` AS `protein`,`recipe`.`carbohydrate` AS `carbohydrate`,`recipe`.`fat` AS `fat`,`recipe`.`extra` AS `extra`,`recipe`.`fiber` AS `fiber`,_junction.`ingredientId` FROM `ingredient_related_recipe` AS _junction INNER JOIN `recipe` ON (_junction.`recipeId` = `recipe`.`id`) WHERE _junction.`ingredientId` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        Iterator<String> iterator = keys.iterator();
        int index = 1;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        // This cursor is walked twice with nested queries in between; true lets DBUtil copy it
        // into memory first when it is a windowed cursor.
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            ArrayMap<String, CategoryEntity> categories = new ArrayMap<>();
            ArrayMap<String, FavoriteEntity> favorites = new ArrayMap<>();
            // First pass: collect the keys of the related categories and favorites
            while (cursor.moveToNext()) {
                // Column 12 is mainCategoryId and column 0 is the recipe id; putting the same key
                // twice keeps one entry, so each category or favorite is looked up once.
                String categoryId = cursor.isNull(12) ? null : cursor.getString(12);
                if (categoryId != null) {
                    categories.put(categoryId, null);
                }
                String recipeId = cursor.isNull(0) ? null : cursor.getString(0);
                if (recipeId != null) {
                    favorites.put(recipeId, null);
                }
            }
            // Rewinds to before the first row so the second loop starts again at row 0; without
            // this, moveToNext would return false at once and no recipe would be added.
            cursor.moveToPosition(-1);
            // Both lookups must finish before the second pass, which reads the entities they put
            // in place of the null values through categories.get and favorites.get.
            fetchCategories(categories);
            fetchFavorites(favorites);
            while (cursor.moveToNext()) {
                // Column 21 is _junction.ingredientId; rows whose id is null or not in the map are
                // skipped.
                String ingredientId = cursor.isNull(21) ? null : cursor.getString(21);
                if (ingredientId != null) {
                    ArrayList<RecipeCategoryEntity> list = map.get(ingredientId);
                    if (list != null) {
                        String id = cursor.isNull(0) ? null : cursor.getString(0);
                        String title = cursor.isNull(1) ? null : cursor.getString(1);
                        Long createdTimestamp = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdTimestamp);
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
                        NutritionInfoEntity nutrition;
                        // The embedded nutrition info is absent when all of its columns are null
                        if (cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16)
                                && cursor.isNull(17) && cursor.isNull(18) && cursor.isNull(19) && cursor.isNull(20)) {
                            nutrition = null;
                        } else {
                            String perUnit = cursor.isNull(13) ? null : cursor.getString(13);
                            // Once any nutrition column is non-null, a null integer column reads
                            // as 0, while null text columns stay null.
                            int kj = cursor.getInt(14);
                            String kcal = cursor.isNull(15) ? null : cursor.getString(15);
                            int protein = cursor.getInt(16);
                            int carbohydrate = cursor.getInt(17);
                            int fat = cursor.getInt(18);
                            String extra = cursor.isNull(19) ? null : cursor.getString(19);
                            int fiber = cursor.getInt(20);
                            nutrition = new NutritionInfoEntity(perUnit, kj, kcal, protein, carbohydrate, fat, extra, fiber);
                        }
                        RecipeEntity recipe = new RecipeEntity(id, title, createdDate, updatedDate, media, videoId, url, difficulty, cookingTime, workingTime, searchKeyWords, headline, nutrition, mainCategoryId);
                        String categoryKey = cursor.isNull(12) ? null : cursor.getString(12);
                        // A category or favorite with no row keeps the null placeholder, so the
                        // RecipeCategoryEntity gets null for that part.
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
     * Mirrors fetchHighlightIngredients for tools: the same junction table, seven tool columns,
     * and highlightId at column 7.
     */
    public final void fetchHighlightTools(LongSparseArray<ArrayList<ToolEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, new SwitchConsumerF(0, this));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `tool`.`id` AS `id`,`tool`.`title` AS `title`,`tool`.`description` AS `description`,`tool`.`image` AS `image`,`tool`.`createdDate` AS `createdDate`,`tool`.`updatedDate` AS `updatedDate`,`tool`.`sortOrder` AS `sortOrder`,_junction.`highlightId` FROM `lexicon_highlight_cross` AS _junction INNER JOIN `tool` ON (_junction.`lexiconId` = `tool`.`id`) WHERE _junction.`highlightId` IN (");
        int size = map.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(index, map.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Each row goes to the list of its highlight id; a highlight with no linked tools
                // keeps its list unchanged.
                ArrayList<ToolEntity> list = map.get(cursor.getLong(7));
                if (list != null) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    String description = cursor.isNull(2) ? null : cursor.getString(2);
                    String image = cursor.isNull(3) ? null : cursor.getString(3);
                    Long createdTimestamp = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(createdTimestamp);
                    OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5)));
                    int sortOrder = cursor.getInt(6);
                    list.add(new ToolEntity(id, title, description, image, createdDate, updatedDate, sortOrder));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
