/*
 * Reads rows from a Room query on VideoDaoImpl's database and wraps each one as a
 * VideoSearchEntity. Each entity pairs a VideoEntity built from fourteen named columns with the
 * raw bytes of the mi column. Column indexes are resolved by name once, before the loop. The
 * cursor is closed, and the query released, in finally, so each instance serves one call.
 */
package app.recipe.dao;

import app.convert.Converters;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.VideoEntity;
import app.cookbook.entity.VideoSearchEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VideoWithStreamQuery implements Callable {
    public final VideoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public VideoWithStreamQuery(VideoDaoImpl videoDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = videoDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VideoDaoImpl videoDaoImpl = this.dao;
        RoomDatabase databaseHandle = videoDaoImpl.database;
        Converters typeConvertersKt = videoDaoImpl.converters;
        RoomSQLiteQuery sqlQuery = this.query;
        Cursor query = DBUtil.query(databaseHandle, sqlQuery, false, null);
        try {
            // Lookup by name means the SELECT may order these columns freely. These lookups run
            // once, not per row.
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "name");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "videoType");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "description");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "createdDate");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "updatedDate");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "sortOrder");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "url");
            int columnIndex9 = CursorUtil.getColumnIndex(query, "width");
            int columnIndex10 = CursorUtil.getColumnIndex(query, "height");
            int columnIndex11 = CursorUtil.getColumnIndex(query, "thumbnailUrl");
            int columnIndex12 = CursorUtil.getColumnIndex(query, "duration");
            int columnIndex13 = CursorUtil.getColumnIndex(query, "videoStreamId");
            int columnIndex14 = CursorUtil.getColumnIndex(query, "searchKeyWords");
            int columnIndex15 = CursorUtil.getColumnIndex(query, "mi");
            // Presized from the row count; an empty result gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // mi is taken as raw bytes with no decoding and passed through as-is; SQL NULL
                // becomes a null array.
                byte[] blob = query.isNull(columnIndex15) ? null : query.getBlob(columnIndex15);
                // createdDate and updatedDate are converted from epoch longs to OffsetDateTime,
                // and a NULL stays null. sortOrder, width and height are read as ints and duration
                // as a float, none with a null check. The other text columns map NULL to null.
                arrayList.add(new VideoSearchEntity(new VideoEntity(query.isNull(columnIndex) ? null : query.getString(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.isNull(columnIndex4) ? null : query.getString(columnIndex4), TypeConvertersKt.toOffsetDateTime(query.isNull(columnIndex5) ? null : Long.valueOf(query.getLong(columnIndex5))), TypeConvertersKt.toOffsetDateTime(query.isNull(columnIndex6) ? null : Long.valueOf(query.getLong(columnIndex6))), query.getInt(columnIndex7), query.isNull(columnIndex8) ? null : query.getString(columnIndex8), query.getInt(columnIndex9), query.getInt(columnIndex10), query.isNull(columnIndex11) ? null : query.getString(columnIndex11), query.getFloat(columnIndex12), query.isNull(columnIndex13) ? null : query.getString(columnIndex13), query.isNull(columnIndex14) ? null : query.getString(columnIndex14)), blob));
            }
            return arrayList;
        } finally {
            query.close();
            // Releasing in finally returns the query to Room's pool even when a read throws, so it
            // must not be used again after this call.
            sqlQuery.release();
        }
    }
}
