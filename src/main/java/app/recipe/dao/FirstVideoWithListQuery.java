/*
 * Runs a Room query and turns its first row into a RecipesModeratedFullEntity, holding the row's
 * id, one RecipeHighlightFullEntity and a list of them, or returns null for an empty result. The
 * first cursor pass puts every id into two maps, one holding null placeholders and one holding
 * empty lists. The DAO's fetchHighlights and fetchModeratedHighlights receive those maps, and then
 * only the first row is read. The query is released only in finalize.
 */
package app.recipe.dao;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cookbook.entity.RecipeHighlightFullEntity;
import app.cookbook.entity.RecipesModeratedEntity;
import app.cookbook.entity.RecipesModeratedFullEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FirstVideoWithListQuery implements Callable<RecipesModeratedFullEntity> {
    public final RoomSQLiteQuery query;

    public FirstVideoWithListQuery(RecipeDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final RecipesModeratedFullEntity call() {
        RecipeDao2 dao = this.dao;
        Cursor cursor = DBUtil.query(dao.database, this.query, true, null);
        try {
            // The id column is looked up by name once; a query without it throws here.
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            LongSparseArray<RecipeHighlightFullEntity> highlightMap = new LongSparseArray<>();
            LongSparseArray<ArrayList<RecipeHighlightFullEntity>> moderatedHighlightMap = new LongSparseArray<>();

            while (cursor.moveToNext()) {
                // Every row's id goes in with a null value, and a repeated id simply overwrites
                // null with null.
                highlightMap.put(cursor.getLong(indexId), null);
                long modKey = cursor.getLong(indexId);
                // A repeated id keeps its first list; ids 2, 2, 6 give {2: [], 6: []}.
                if (!moderatedHighlightMap.containsKey(modKey)) {
                    moderatedHighlightMap.put(modKey, new ArrayList<>());
                }
            }

            // Rewinds to before the first row so the cursor can be read a second time after the
            // key pass.
            cursor.moveToPosition(-1);
            dao.fetchHighlights(highlightMap);
            dao.fetchModeratedHighlights(moderatedHighlightMap);

            // Starts as null and stays null if the cursor has no first row.
            RecipesModeratedFullEntity result = null;
            if (cursor.moveToFirst()) {
                RecipesModeratedEntity videos = new RecipesModeratedEntity(cursor.getLong(indexId));
                // Both lookups use the key registered in the first pass, so they see whatever the
                // fetch calls left in the maps.
                RecipeHighlightFullEntity highlight = highlightMap.get(cursor.getLong(indexId));
                ArrayList<RecipeHighlightFullEntity> list = moderatedHighlightMap.get(cursor.getLong(indexId));
                result = new RecipesModeratedFullEntity(videos, highlight, list);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    public final RecipeDao2 dao;
}
