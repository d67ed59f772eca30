/*
 * Runs a Room query and builds a LexiconModeratedFullEntity from its first row, or returns null
 * when the query has no rows. The row's column-0 id is paired with a list of IngredientEntity and
 * a list of ToolEntity. The first pass gives every distinct column-0 value an empty list in each
 * of two maps. The DAO's fetchHighlightIngredients and fetchHighlightTools receive those maps
 * before the first row is read again. The query is released only in finalize.
 */
package app.recipe.dao;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cookbook.entity.IngredientEntity;
import app.cookbook.entity.LexiconModeratedEntity;
import app.cookbook.entity.LexiconModeratedFullEntity;
import app.cookbook.entity.ToolEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VideoWithListQuery implements Callable<LexiconModeratedFullEntity> {
    public final RoomSQLiteQuery query;

    public VideoWithListQuery(IngredientDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final LexiconModeratedFullEntity call() {
        IngredientDaoImpl dao = this.dao;
        Cursor cursor = DBUtil.query(dao.database, this.query, true, null);
        try {
            LongSparseArray<ArrayList<IngredientEntity>> map = new LongSparseArray<>();
            LongSparseArray<ArrayList<ToolEntity>> map2 = new LongSparseArray<>();

            while (cursor.moveToNext()) {
                // Column 0 is read by position, so the query must put the id first.
                long key = cursor.getLong(0);
                if (!map.containsKey(key)) {
                    map.put(key, new ArrayList<>());
                }
                // The same id is read again and registered in the second map on its own, so ids 1,
                // 1, 4 give each map two lists.
                key = cursor.getLong(0);
                if (!map2.containsKey(key)) {
                    map2.put(key, new ArrayList<>());
                }
            }

            // Rewinds to before the first row once both maps are keyed, ahead of the fetches and
            // the second read.
            cursor.moveToPosition(-1);
            dao.fetchHighlightIngredients(map);
            dao.fetchHighlightTools(map2);

            // Stays null if the cursor has no first row.
            LexiconModeratedFullEntity result = null;
            if (cursor.moveToFirst()) {
                LexiconModeratedEntity videos = new LexiconModeratedEntity(cursor.getLong(0));
                // The key was registered in both maps in the first pass, so these return the lists
                // held after the two fetches.
                ArrayList<IngredientEntity> ingredients = map.get(cursor.getLong(0));
                ArrayList<ToolEntity> tools = map2.get(cursor.getLong(0));
                result = new LexiconModeratedFullEntity(videos, ingredients, tools);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing the query here, not in call, lets call be repeated on the same object.
        this.query.release();
    }

    public final IngredientDaoImpl dao;
}
