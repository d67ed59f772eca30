/*
 * Loads one lexicon entry together with its related recipes. call() reads the cursor twice. The
 * first pass collects the distinct non-null ids in column 0 as keys of an ArrayMap, each with an
 * empty list, and that map is handed to IngredientDaoImpl.fetchRelatedRecipes. The second read
 * takes only the first row and builds a LexiconEntryFullEntity whose recipe list is the one stored
 * under that row's id. It returns null when the query yields no rows.
 */
package app.recipe.dao;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.LexiconEntryFullEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadRecipeDetailCallable implements Callable {
    public final IngredientDaoImpl database;
    public final RoomSQLiteQuery query;

    public LoadRecipeDetailCallable(IngredientDaoImpl ingredientDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.database = ingredientDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IngredientDaoImpl ingredientDaoImpl = this.database;
        RoomDatabase handle = ingredientDaoImpl.database;
        RoomSQLiteQuery sqlQuery = this.query;
        Cursor cursorQuery = DBUtil.query(handle, sqlQuery, true, null);
        try {
            ArrayMap recipesByKey = new ArrayMap<>();
            // First pass: collect the keys of the related recipe lists
            while (cursorQuery.moveToNext()) {
                String key = cursorQuery.isNull(0) ? null : cursorQuery.getString(0);
                // The containsKey check keeps one list per id, so a repeated id does not replace a
                // list already placed.
                if (key != null && !recipesByKey.containsKey(key)) {
                    recipesByKey.put(key, new ArrayList<>());
                }
            }
            // Rewinding to before the first row undoes the first pass, so the cursor can be read
            // again below.
            cursorQuery.moveToPosition(-1);
            ingredientDaoImpl.fetchRelatedRecipes(recipesByKey);
            if (cursorQuery.moveToFirst()) {
                String id = cursorQuery.isNull(0) ? null : cursorQuery.getString(0);
                String title = cursorQuery.isNull(1) ? null : cursorQuery.getString(1);
                String description = cursorQuery.isNull(2) ? null : cursorQuery.getString(2);
                String image = cursorQuery.isNull(3) ? null : cursorQuery.getString(3);
                // Unlike LoadRecipeRowsCallable, here column 4 is parsed as the shelf-life list
                // and column 5 is the text.
                String shelfLife = cursorQuery.isNull(4) ? null : cursorQuery.getString(4);
                ingredientDaoImpl.converters.getClass();
                List shelfLifeList = TypeConvertersKt.parseShelfLifeList(shelfLife);
                String shelfLifeText = cursorQuery.isNull(5) ? null : cursorQuery.getString(5);
                String key = cursorQuery.isNull(0) ? null : cursorQuery.getString(0);
                // For id "x" the list is whatever recipesByKey holds under "x" after
                // fetchRelatedRecipes; a null id gets a fresh empty list instead.
                ArrayList recipes = key != null ? (ArrayList) recipesByKey.get(key) : new ArrayList<>();
                return new LexiconEntryFullEntity(id, title, description, image, shelfLifeList, shelfLifeText, recipes);
            }
            return null;
        } finally {
            cursorQuery.close();
            sqlQuery.release();
        }
    }
}
