/*
 * Runs a Room query and turns its first row into a VideoHighlightFullEntity, or returns null when
 * the query has no rows. call() makes two passes over one cursor. The first pass gives every
 * distinct column-0 value an empty list, and that map is handed to the DAO's loadHighlightVideos.
 * The second pass reads only the first row. The query is released in finalize rather than in call,
 * so call can run again until the object is collected.
 */
package app.recipe.dao;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cookbook.entity.VideoEntity;
import app.cookbook.entity.VideoHighlightEntity;
import app.cookbook.entity.VideoHighlightFullEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CachedGroupQuery implements Callable<VideoHighlightFullEntity> {
    public final RoomSQLiteQuery query;

    public CachedGroupQuery(VideoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final VideoHighlightFullEntity call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, true, null);
        try {
            LongSparseArray<ArrayList<VideoEntity>> videosById = new LongSparseArray<>();

            while (cursor.moveToNext()) {
                long key = cursor.getLong(0);
                // A repeated key keeps the list it already has, so rows with column-0 values 5, 5,
                // 7 leave the map as {5: [], 7: []}.
                if (!videosById.containsKey(key)) {
                    videosById.put(key, new ArrayList<>());
                }
            }

            // Rewinds to before the first row now that the key pass has reached the end of the
            // cursor.
            cursor.moveToPosition(-1);
            this.dao.loadHighlightVideos(videosById);
            VideoHighlightFullEntity result;
            if (cursor.moveToFirst()) {
                // Columns are read by position: 0 is the id, and 1 and 2 are the two nullable text
                // values.
                VideoHighlightEntity highlight = new VideoHighlightEntity(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2));
                // The first pass registered this key, so get returns whatever list the map holds
                // for it after loadHighlightVideos has run.
                ArrayList<VideoEntity> list = videosById.get(cursor.getLong(0));

                result = new VideoHighlightFullEntity(highlight, list);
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
