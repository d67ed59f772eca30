/*
 * Runs a Room query and builds a VideosModeratedFullEntity from its first row, or returns null
 * when there are no rows. The row's id is paired with one VideoHighlightFullEntity and a list of
 * them. A first pass registers every id in two maps: one holds null placeholders for single
 * highlights, the other holds empty lists for moderated highlights. The DAO's loadHighlights and
 * loadModeratedHighlights receive those maps before the first row is read again. The query is
 * released in finalize.
 */
package app.recipe.dao;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cookbook.entity.VideoHighlightFullEntity;
import app.cookbook.entity.VideosModeratedEntity;
import app.cookbook.entity.VideosModeratedFullEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FirstGroupWithListQuery implements Callable<VideosModeratedFullEntity> {
    public final RoomSQLiteQuery query;

    public FirstGroupWithListQuery(VideoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final VideosModeratedFullEntity call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, true, null);
        try {
            // The column is resolved by name, so the query must return a column called id;
            // otherwise this throws before any row is read.
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            LongSparseArray<VideoHighlightFullEntity> highlightMap = new LongSparseArray<>();
            LongSparseArray<ArrayList<VideoHighlightFullEntity>> moderatedHighlightMap = new LongSparseArray<>();

            while (cursor.moveToNext()) {
                // The null value only marks the id as wanted. Putting a repeated id again
                // overwrites null with null, so duplicates do no harm.
                highlightMap.put(cursor.getLong(indexId), null);

                long key = cursor.getLong(indexId);
                // containsKey keeps the first list for a repeated id, so ids 3, 3, 8 leave two
                // lists.
                if (!moderatedHighlightMap.containsKey(key)) {
                    moderatedHighlightMap.put(key, new ArrayList<>());
                }
            }

            // Rewinds to before the first row so moveToFirst below starts from a known position
            // after the key pass.
            cursor.moveToPosition(-1);
            this.dao.loadHighlights(highlightMap);
            this.dao.loadModeratedHighlights(moderatedHighlightMap);
            VideosModeratedFullEntity result;
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(indexId);
                VideosModeratedEntity videos = new VideosModeratedEntity(id);
                // The result is null if the map still holds the placeholder for this id after
                // loadHighlights has run.
                VideoHighlightFullEntity highlight = highlightMap.get(cursor.getLong(indexId));
                ArrayList<VideoHighlightFullEntity> list = moderatedHighlightMap.get(cursor.getLong(indexId));

                result = new VideosModeratedFullEntity(videos, highlight, list);
            } else {
                result = null;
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

    public final VideoDaoImpl dao;
}
