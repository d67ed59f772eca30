package app.recipe.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.convert.Converters;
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
import app.cookbook.entity.RecipeWithCategoryAndFavorite;
import app.cookbook.entity.ToolCategoryCrossRef;
import app.cookbook.entity.ToolEntity;
import app.recipe.ui.GetItemContinuation;
import app.update.EncyclopediaUpdateTask;
import app.update.LexiconHighlightsContinuation;

import dk.mitador.gocook.datasource.model.NutritionInfoEntity;
import dk.mitador.gocook.datasource.model.ShelfLifeEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class IngredientDaoImpl implements IngredientDao {
    public final Converters converters = new Converters();
    public final m5.t_2 database;
    public final IngredientInserter ingredientInserter;
    public final IngredientCategoryCrossInserter ingredientCategoryCrossInserter;
    public final IngredientRelatedRecipeInserter ingredientRelatedRecipeInserter;
    public final ToolInserter toolInserter;
    public final ToolCategoryCrossInserter toolCategoryCrossInserter;
    public final RecentSearchInserter recentSearchInserter;
    public final LexiconModeratedInserter lexiconModeratedInserter;
    public final LexiconHighlightInserter lexiconHighlightInserter;
    public final LexiconHighlightCrossInserter lexiconHighlightCrossInserter;
    public final RecentSearchTrimmer recentSearchTrimmer;

    public IngredientDaoImpl(m5.t_2 database) {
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
     * Saves an IngredientEntity into the nine placeholders in column order. OR REPLACE means
     * saving the same item again overwrites the row on a key conflict instead of failing.
     */
    public final class IngredientInserter extends m5.h_2 {
        public IngredientInserter(m5.t_2 database, int type) {
            super(database, type);
        }

        @Override
        public final String b() {
            return "INSERT OR REPLACE INTO `ingredient` (`id`,`title`,`description`,`image`,`shelfLifeText`,`shelfLife`,`createdDate`,`updatedDate`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void d(q5.f_2 stmt, Object o) {
            IngredientEntity entity = (IngredientEntity) o;
            String id = entity.id;
            if (id == null) {
                stmt.g0(1);
            } else {
                stmt.P(id, 1);
            }
            String title = entity.title;
            if (title == null) {
                stmt.g0(2);
            } else {
                stmt.P(title, 2);
            }
            String description = entity.description;
            if (description == null) {
                stmt.g0(3);
            } else {
                stmt.P(description, 3);
            }
            String image = entity.image;
            if (image == null) {
                stmt.g0(4);
            } else {
                stmt.P(image, 4);
            }
            String shelfLifeText = entity.shelfLifeText;
            if (shelfLifeText == null) {
                stmt.g0(5);
            } else {
                stmt.P(shelfLifeText, 5);
            }
            // The shelf life list is stored as JSON
            List<ShelfLifeEntity> shelfLife = entity.shelfLife;
            // Unlike the other columns, shelfLife has no null branch. fetchHighlightIngredients
            // reads it back with Converters.toShelfLifeList.
            String shelfLifeJson = new ce.h_2().f(shelfLife);
            stmt.P(shelfLifeJson, 6);
            // Dates are stored as the Long from Converters.fromOffsetDateTime. When that Long is
            // null, the null branch is taken instead.
            Long createdDate = Converters.fromOffsetDateTime(entity.createdDate);
            if (createdDate == null) {
                stmt.g0(7);
            } else {
                stmt.B(createdDate, 7);
            }
            Long updatedDate = Converters.fromOffsetDateTime(entity.updatedDate);
            if (updatedDate == null) {
                stmt.g0(8);
            } else {
                stmt.B(updatedDate, 8);
            }
            stmt.B(entity.sortOrder, 9);
        }
    }

    /**
     * Same layout as IngredientInserter without the two shelf-life columns. The dates therefore
     * sit at positions 5 and 6 and sortOrder at 7.
     */
    public final class ToolInserter extends m5.h_2 {
        public ToolInserter(m5.t_2 database, int type) {
            super(database, type);
        }

        @Override
        public final String b() {
            return "INSERT OR REPLACE INTO `tool` (`id`,`title`,`description`,`image`,`createdDate`,`updatedDate`,`sortOrder`) VALUES (?,?,?,?,?,?,?)";
        }

        @Override
        public final void d(q5.f_2 stmt, Object o) {
            ToolEntity entity = (ToolEntity) o;
            String id = entity.id;
            if (id == null) {
                stmt.g0(1);
            } else {
                stmt.P(id, 1);
            }
            String title = entity.title;
            if (title == null) {
                stmt.g0(2);
            } else {
                stmt.P(title, 2);
            }
            String description = entity.description;
            if (description == null) {
                stmt.g0(3);
            } else {
                stmt.P(description, 3);
            }
            String image = entity.image;
            if (image == null) {
                stmt.g0(4);
            } else {
                stmt.P(image, 4);
            }
            Long createdDate = Converters.fromOffsetDateTime(entity.createdDate);
            if (createdDate == null) {
                stmt.g0(5);
            } else {
                stmt.B(createdDate, 5);
            }
            Long updatedDate = Converters.fromOffsetDateTime(entity.updatedDate);
            if (updatedDate == null) {
                stmt.g0(6);
            } else {
                stmt.B(updatedDate, 6);
            }
            stmt.B(entity.sortOrder, 7);
        }
    }

    /**
     * One row per searched id. On a key conflict the row is replaced, so searching the same id
     * again refreshes saved instead of failing.
     */
    public final class RecentSearchInserter extends m5.h_2 {
        public RecentSearchInserter(m5.t_2 database, int type) {
            super(database, type);
        }

        @Override
        public final String b() {
            return "INSERT OR REPLACE INTO `ingredient_recent_search` (`id`,`saved`) VALUES (?,?)";
        }

        @Override
        public final void d(q5.f_2 stmt, Object o) {
            IngredientRecentSearchEntity entity = (IngredientRecentSearchEntity) o;
            String id = entity.id;
            if (id == null) {
                stmt.g0(1);
            } else {
                stmt.P(id, 1);
            }
            Long saved = Converters.fromOffsetDateTime(entity.saved);
            if (saved == null) {
                stmt.g0(2);
            } else {
                stmt.B(saved, 2);
            }
        }
    }

    @Override
    public final Object saveHighlightCrossRefs(ArrayList list, LexiconHighlightsContinuation continuation) {
        SaveItemsCallable callable = new SaveItemsCallable(this, list);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object findPantryByName(String name, nh.d_2<? super List<LexiconOverviewEntity>> continuation) {
        // Both SELECTs add a literal type column. Because of it, an ingredient row and a tool row
        // never merge under UNION, even when every other value matches. ORDER BY r.title sorts the
        // combined result.
        m5.v_2 query = m5.v_2.g("SELECT r.id, r.title, r.image, r.sortOrder, 'INGREDIENT' as type  FROM ingredient r JOIN ingredient_category_cross rcc ON r.id = rcc.ingredientId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? UNION SELECT r.id, r.title, r.image, r.sortOrder, 'TOOL' as type  FROM tool r JOIN tool_category_cross rcc ON r.id = rcc.ingredientId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? ORDER BY r.title",
                2);
        // The same value is bound twice, once per SELECT of the union.
        if (name == null) {
            query.g0(1);
        } else {
            query.P(name, 1);
        }
        if (name == null) {
            query.g0(2);
        } else {
            query.P(name, 2);
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = o5.b_2.b(database, query, false);
                ArrayList<LexiconOverviewEntity> list;
                try {
                    // The list is sized up front from the row count.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(0) ? null : cursor.getString(0);
                        String title = cursor.isNull(1) ? null : cursor.getString(1);
                        String image = cursor.isNull(2) ? null : cursor.getString(2);
                        // Column 4 is the literal INGREDIENT or TOOL. Column 3 (sortOrder) is
                        // selected but not read here.
                        String type = cursor.isNull(4) ? null : cursor.getString(4);
                        // The constructor takes type before title and image, which is not the
                        // column order.
                        list.add(new LexiconOverviewEntity(id, type, title, image));
                    }
                } finally {
                    // The cursor is closed and query.l() runs even when reading throws.
                    cursor.close();
                    query.l();
                }
                return list;
            }
        };
        return fl.f_2.b(database, signal, callable, continuation);
    }

    @Override
    public final Object savePantryRecent(IngredientRecentSearchEntity recent, nh.d_2<? super jh.n_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The insert runs between database.c() and database.k(). database.o() is reached
                // only if the insert returns normally, and k() runs in finally even when it
                // throws.
                database.c();
                try {
                    recentSearchInserter.e(recent);
                    database.o();
                    return jh.n_2.a;
                } finally {
                    database.k();
                }
            }
        };
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final sk.n0_2 observeModerated() {
        m5.v_2 query = m5.v_2.g("SELECT `lexicon_moderated`.`id` AS `id` FROM lexicon_moderated", 0);
        String[] tables = {"lexicon_highlight_cross", "ingredient", "tool", "lexicon_moderated"};
        ModeratedQueryCallable callable = new ModeratedQueryCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    @Override
    public final Object savePantryItem(IngredientEntity pantry, EncyclopediaUpdateTask continuation) {
        SaveIngredientCallable callable = new SaveIngredientCallable(this, pantry);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object findItemById(String id, GetItemContinuation continuation) {
        // UNION ALL keeps both rows if the id exists in both tables. Tool rows are padded with
        // "[]" and null so both SELECTs have the same six columns.
        m5.v_2 query = m5.v_2.g("\n        SELECT i.id, i.title, i.description, i.image, i.shelfLife, i.shelfLifeText\n        FROM ingredient i\n        WHERE i.id = ?\n        UNION ALL\n        SELECT t.id, t.title, t.description, t.image, \"[]\" as shelfLife, null as shelfLifeText\n        FROM tool t\n        WHERE t.id = ?\n    ",
                2);
        // One id feeds both SELECTs, so it is bound at positions 1 and 2.
        if (id == null) {
            query.g0(1);
        } else {
            query.P(id, 1);
        }
        if (id == null) {
            query.g0(2);
        } else {
            query.P(id, 2);
        }
        CancellationSignal signal = new CancellationSignal();
        ItemByIdQueryCallable callable = new ItemByIdQueryCallable(this, query);
        return fl.f_2.b(database, signal, callable, continuation);
    }

    @Override
    public final Object searchPantry(String query, IngredientSearchContinuation continuation) {
        // matchinfo with 'pcx' adds an mi column per row. It holds the phrase count, the column
        // count, and the hit counts per phrase and column for the MATCH.
        m5.v_2 searchQuery = m5.v_2.g("SELECT i.*, matchinfo(ingredient_fts, 'pcx') as mi FROM ingredient i JOIN ingredient_fts fts on fts.id = i.id WHERE ingredient_fts MATCH ? ",
                1);
        if (query == null) {
            searchQuery.g0(1);
        } else {
            searchQuery.P(query, 1);
        }
        CancellationSignal signal = new CancellationSignal();
        SearchQueryCallable callable = new SearchQueryCallable(this, searchQuery);
        return fl.f_2.b(database, signal, callable, continuation);
    }

    @Override
    public final Object trimRecentSearches(EncyclopediaUpdateTask continuation) {
        TrimRecentSearchesCallable callable = new TrimRecentSearchesCallable(this);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object saveModerated(LexiconModeratedEntity moderated, LexiconHighlightsContinuation continuation) {
        SaveModeratedCallable callable = new SaveModeratedCallable(this, moderated);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object findPantryByCategory(String name, CategoryPreviewContinuation continuation) {
        // Same query as findPantryByName plus a LIMIT. The LIMIT applies to the whole union, so at
        // most five rows come back across ingredients and tools combined.
        m5.v_2 query = m5.v_2.g("SELECT r.id, r.title, r.image, r.sortOrder, 'INGREDIENT' as type  FROM ingredient r JOIN ingredient_category_cross rcc ON r.id = rcc.ingredientId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? UNION SELECT r.id, r.title, r.image, r.sortOrder, 'TOOL' as type  FROM tool r JOIN tool_category_cross rcc ON r.id = rcc.ingredientId JOIN category rc ON rcc.categoryId = rc.id WHERE rc.id = ? ORDER by r.title LIMIT ? ",
                3);
        if (name == null) {
            query.g0(1);
        } else {
            query.P(name, 1);
        }
        if (name == null) {
            query.g0(2);
        } else {
            query.P(name, 2);
        }
        // Fixed limit of five entries
        query.B(5, 3);
        CancellationSignal signal = new CancellationSignal();
        CategoryPreviewQueryCallable callable = new CategoryPreviewQueryCallable(this, query);
        return fl.f_2.b(database, signal, callable, continuation);
    }

    @Override
    public final Object saveIngredientCategoryCrossRef(IngredientCategoryCrossRef ref, EncyclopediaUpdateTask continuation) {
        SaveIngredientCategoryCallable callable = new SaveIngredientCategoryCallable(this, ref);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final sk.n0_2 observePantryCount() {
        // Returns the ten most recently saved searches, newest first. The inner join drops recent
        // ids with no ingredient row, so a searched tool id never appears here.
        m5.v_2 query = m5.v_2.g("SELECT `i`.`id`, `i`.`title`, `i`.`description`, `i`.`image`, `i`.`shelfLifeText`, `i`.`shelfLife`, `i`.`createdDate`, `i`.`updatedDate`, `i`.`sortOrder` FROM ingredient i JOIN ingredient_recent_search ir ON i.id = ir.id ORDER BY ir.saved DESC LIMIT 10 ",
                0);
        // Both joined tables are listed, since a change to either one can change this result.
        String[] tables = {"ingredient", "ingredient_recent_search"};
        RecentSearchQueryCallable callable = new RecentSearchQueryCallable(this, query);
        return fl.f_2.a(database, tables, callable);
    }

    @Override
    public final Object saveTool(ToolEntity tool, EncyclopediaUpdateTask continuation) {
        SaveToolCallable callable = new SaveToolCallable(this, tool);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object saveToolCategoryCrossRef(ToolCategoryCrossRef ref, EncyclopediaUpdateTask continuation) {
        SaveToolCategoryCallable callable = new SaveToolCategoryCallable(this, ref);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object saveHighlight(LexiconHighlightEntity highlight, LexiconHighlightsContinuation continuation) {
        SaveHighlightCallable callable = new SaveHighlightCallable(this, highlight);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object saveIngredientRelatedRecipe(IngredientRelatedRecipe ref, EncyclopediaUpdateTask continuation) {
        SaveRelatedRecipeCallable callable = new SaveRelatedRecipeCallable(this, ref);
        return fl.f_2.c(database, callable, continuation);
    }

    @Override
    public final Object saveEntries(List list, EntryListContinuation continuation) {
        SaveEntriesCallable callable = new SaveEntriesCallable(this, list);
        return fl.f_2.c(database, callable, continuation);
    }

    /**
     * Fills the values of the given map for the category ids used as its keys. Keys with no
     * matching row keep their current value, and an empty map returns without a query.
     */
    public final void fetchCategories(m0.a_2<String, CategoryEntity> map) {
        Set<String> keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches
        if (map.size() > 999) {
            // 999 keeps one statement within SQLite's long-standing default limit of 999 bound
            // parameters, since each key takes one parameter.
            b0.q_2.C(map, false, new CategoryBatchFetcher(0, this));
            return;
        }
        // The entity is built from positions 0 to 7, so this column order must stay as written.
        StringBuilder builder = a3.r_2.d("SELECT `id`,`parentId`,`title`,`type`,`level`,`hasChildren`,`createdDate`,`updatedDate` FROM `category` WHERE `id` IN (");
        int size = keys.size();
        dg.y_2.b(size, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), size);
        Iterator<String> iterator = keys.iterator();
        // Parameters are 1-based: with three keys, they go to positions 1, 2 and 3.
        int index = 1;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            int idIndex = o5.a_2.a(cursor, "id");
            // Returning here still closes the cursor through finally.
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                // Only ids that were asked for are written back into the map.
                if (key != null && map.containsKey(key)) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    String parentId = cursor.isNull(1) ? null : cursor.getString(1);
                    String title = cursor.isNull(2) ? null : cursor.getString(2);
                    // The category type is stored as an int and mapped back through
                    // Converters.toCategoryType.
                    CategoryType type = Converters.toCategoryType(cursor.getInt(3));
                    int level = cursor.getInt(4);
                    // hasChildren is stored as an integer; any non-zero value is true.
                    boolean hasChildren = cursor.getInt(5) != 0;
                    OffsetDateTime createdDate = Converters.toOffsetDateTime(cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6)));
                    OffsetDateTime updatedDate = Converters.toOffsetDateTime(cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7)));
                    map.put(key, new CategoryEntity(id, parentId, title, type, level, hasChildren, createdDate, updatedDate));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same pattern as fetchCategories for favorites. The keys are recipe ids, and a recipe with no
     * favorite row keeps its value, which fetchRelatedRecipes leaves null.
     */
    public final void fetchFavorites(m0.a_2<String, FavoriteEntity> map) {
        Set<String> keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches
        if (map.size() > 999) {
            b0.q_2.C(map, false, new FavoriteBatchFetcher(0, this));
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `id`,`createdDate` FROM `favorite` WHERE `id` IN (");
        int size = keys.size();
        dg.y_2.b(size, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), size);
        Iterator<String> iterator = keys.iterator();
        int index = 1;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key == null) {
                query.g0(index);
            } else {
                query.P(key, index);
            }
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            int idIndex = o5.a_2.a(cursor, "id");
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                if (key != null && map.containsKey(key)) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    Long createdTimestamp = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                    OffsetDateTime createdDate = Converters.toOffsetDateTime(createdTimestamp);
                    map.put(key, new FavoriteEntity(id, createdDate));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends ingredients linked through lexicon_highlight_cross to the list kept for each long
     * highlight id. Nothing is queried when the map is empty.
     */
    public final void fetchHighlightIngredients(m0.k_2<ArrayList<IngredientEntity>> map) {
        if (map.g()) {
            return;
        }
        // Too many keys for one statement: fetch in batches
        if (map.j() > 999) {
            b0.q_2.D(map, true, new HighlightIngredientBatchFetcher(0, this));
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `ingredient`.`id` AS `id`,`ingredient`.`title` AS `title`,`ingredient`.`description` AS `description`,`ingredient`.`image` AS `image`,`ingredient`.`shelfLifeText` AS `shelfLifeText`,`ingredient`.`shelfLife` AS `shelfLife`,`ingredient`.`createdDate` AS `createdDate`,`ingredient`.`updatedDate` AS `updatedDate`,`ingredient`.`sortOrder` AS `sortOrder`,_junction.`highlightId` FROM `lexicon_highlight_cross` AS _junction INNER JOIN `ingredient` ON (_junction.`lexiconId` = `ingredient`.`id`) WHERE _junction.`highlightId` IN (");
        int size = map.j();
        dg.y_2.b(size, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), size);
        int index = 1;
        // Keys are read by position, so key i goes to parameter i + 1.
        for (int i = 0; i < map.j(); i++) {
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            while (cursor.moveToNext()) {
                // Column 9 is the junction's highlightId, the last selected column. It picks the
                // target list, and rows for which no list is returned are skipped.
                ArrayList<IngredientEntity> list = map.e(cursor.getLong(9));
                if (list != null) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    String description = cursor.isNull(2) ? null : cursor.getString(2);
                    String image = cursor.isNull(3) ? null : cursor.getString(3);
                    String shelfLifeText = cursor.isNull(4) ? null : cursor.getString(4);
                    String shelfLifeJson = cursor.isNull(5) ? null : cursor.getString(5);
                    List shelfLife = Converters.toShelfLifeList(shelfLifeJson);
                    OffsetDateTime createdDate = Converters.toOffsetDateTime(cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6)));
                    OffsetDateTime updatedDate = Converters.toOffsetDateTime(cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7)));
                    int sortOrder = cursor.getInt(8);
                    list.add(new IngredientEntity(id, title, description, image, shelfLifeText, shelfLife, createdDate, updatedDate, sortOrder));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends the recipes related to each ingredient id key, each with its main category and
     * favorite. Nothing is queried when the map is empty.
     */
    public final void fetchRelatedRecipes(m0.a_2<String, ArrayList<RecipeWithCategoryAndFavorite>> map) {
        Set<String> keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches
        if (map.size() > 999) {
            b0.q_2.C(map, true, new RelatedRecipeBatchFetcher(0, this));
            return;
        }
        // Column 12 is mainCategoryId and column 21 is the junction's ingredientId. Both positions
        // are used below, so the column list must keep this order.
        StringBuilder builder = a3.r_2.d("SELECT `recipe`.`id` AS `id`,`recipe`.`title` AS `title`,`recipe`.`createdDate` AS `createdDate`,`recipe`.`updatedDate` AS `updatedDate`,`recipe`.`media` AS `media`,`recipe`.`videoId` AS `videoId`,`recipe`.`url` AS `url`,`recipe`.`difficulty` AS `difficulty`,`recipe`.`cookingTime` AS `cookingTime`,`recipe`.`workingTime` AS `workingTime`,`recipe`.`searchKeyWords` AS `searchKeyWords`,`recipe`.`headline` AS `headline`,`recipe`.`mainCategoryId` AS `mainCategoryId`,`recipe`.`perUnit` AS `perUnit`,`recipe`.`kj` AS `kj`,`recipe`.`kcal` AS `kcal`,`recipe`.`protein` AS `protein`,`recipe`.`carbohydrate` AS `carbohydrate`,`recipe`.`fat` AS `fat`,`recipe`.`extra` AS `extra`,`recipe`.`fiber` AS `fiber`,_junction.`ingredientId` FROM `ingredient_related_recipe` AS _junction INNER JOIN `recipe` ON (_junction.`recipeId` = `recipe`.`id`) WHERE _junction.`ingredientId` IN (");
        int size = keys.size();
        dg.y_2.b(size, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), size);
        Iterator<String> iterator = keys.iterator();
        int index = 1;
        while (iterator.hasNext()) {
            String key = iterator.next();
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
            // First pass: collect the keys of the related categories and favorites
            while (cursor.moveToNext()) {
                String categoryId = cursor.isNull(12) ? null : cursor.getString(12);
                if (categoryId != null) {
                    // The value is only a null placeholder here; fetchCategories replaces it.
                    // Repeated ids collapse into one key, so each category is fetched once.
                    categories.put(categoryId, null);
                }
                String recipeId = cursor.isNull(0) ? null : cursor.getString(0);
                if (recipeId != null) {
                    favorites.put(recipeId, null);
                }
            }
            // Moving to -1 rewinds the cursor, so the next moveToNext starts at the first row
            // again.
            cursor.moveToPosition(-1);
            // Both lookups must run before the second pass, which reads their results out of these
            // maps.
            fetchCategories(categories);
            fetchFavorites(favorites);
            while (cursor.moveToNext()) {
                String ingredientId = cursor.isNull(21) ? null : cursor.getString(21);
                if (ingredientId != null) {
                    // A row is added only when the map already holds a list for its ingredient id.
                    ArrayList<RecipeWithCategoryAndFavorite> list = map.get(ingredientId);
                    if (list != null) {
                        String id = cursor.isNull(0) ? null : cursor.getString(0);
                        String title = cursor.isNull(1) ? null : cursor.getString(1);
                        Long createdTimestamp = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                        OffsetDateTime createdDate = Converters.toOffsetDateTime(createdTimestamp);
                        OffsetDateTime updatedDate = Converters.toOffsetDateTime(cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)));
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
                        // A recipe without a category id, or whose category was not found, gets a
                        // null category.
                        CategoryEntity category = categoryKey != null ? categories.get(categoryKey) : null;
                        String favoriteKey = cursor.isNull(0) ? null : cursor.getString(0);
                        // The favorite is keyed by recipe id; a missing favorite row gives null.
                        FavoriteEntity favorite = favoriteKey != null ? favorites.get(favoriteKey) : null;
                        list.add(new RecipeWithCategoryAndFavorite(recipe, category, favorite));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same pattern as fetchHighlightIngredients for tools, with seven entity columns.
     */
    public final void fetchHighlightTools(m0.k_2<ArrayList<ToolEntity>> map) {
        if (map.g()) {
            return;
        }
        // Too many keys for one statement: fetch in batches
        if (map.j() > 999) {
            b0.q_2.D(map, true, new HighlightToolBatchFetcher(0, this));
            return;
        }
        StringBuilder builder = a3.r_2.d("SELECT `tool`.`id` AS `id`,`tool`.`title` AS `title`,`tool`.`description` AS `description`,`tool`.`image` AS `image`,`tool`.`createdDate` AS `createdDate`,`tool`.`updatedDate` AS `updatedDate`,`tool`.`sortOrder` AS `sortOrder`,_junction.`highlightId` FROM `lexicon_highlight_cross` AS _junction INNER JOIN `tool` ON (_junction.`lexiconId` = `tool`.`id`) WHERE _junction.`highlightId` IN (");
        int size = map.j();
        dg.y_2.b(size, builder);
        m5.v_2 query = m5.v_2.g(builder.append(")").toString(), size);
        int index = 1;
        for (int i = 0; i < map.j(); i++) {
            query.B(map.h(i), index);
            index++;
        }
        Cursor cursor = o5.b_2.b(database, query, false);
        try {
            while (cursor.moveToNext()) {
                // Column 7 is the junction's highlightId, which selects the list for this row.
                ArrayList<ToolEntity> list = map.e(cursor.getLong(7));
                if (list != null) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    String description = cursor.isNull(2) ? null : cursor.getString(2);
                    String image = cursor.isNull(3) ? null : cursor.getString(3);
                    Long createdTimestamp = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    OffsetDateTime createdDate = Converters.toOffsetDateTime(createdTimestamp);
                    OffsetDateTime updatedDate = Converters.toOffsetDateTime(cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5)));
                    int sortOrder = cursor.getInt(6);
                    list.add(new ToolEntity(id, title, description, image, createdDate, updatedDate, sortOrder));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
