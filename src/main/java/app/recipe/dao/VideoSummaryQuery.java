/*
 * Maps each row of a Room query on VideoDaoImpl's database to a VideoEntity by fixed column
 * position and returns them as a list. Positions 0 to 13 must match the SELECT order, because no
 * column is looked up by name. The query is released in finalize, not after each call.
 */
package app.recipe.dao;

import app.convert.Converters;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.VideoEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VideoSummaryQuery implements Callable {
    public final VideoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public VideoSummaryQuery(VideoDaoImpl videoDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = videoDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VideoDaoImpl videoDaoImpl = this.dao;
        RoomDatabase databaseHandle = videoDaoImpl.database;
        Converters typeConvertersKt = videoDaoImpl.converters;
        Cursor query = DBUtil.query(databaseHandle, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Columns 4 and 5 are epoch longs converted to OffsetDateTime, or null when NULL.
                // Columns 6, 8 and 9 are read as ints and column 11 as a float, all without null
                // checks. The remaining text columns become null when NULL.
                arrayList.add(new VideoEntity(query.isNull(0) ? null : query.getString(0), query.isNull(1) ? null : query.getString(1), query.isNull(2) ? null : query.getString(2), query.isNull(3) ? null : query.getString(3), TypeConvertersKt.toOffsetDateTime(query.isNull(4) ? null : Long.valueOf(query.getLong(4))), TypeConvertersKt.toOffsetDateTime(query.isNull(5) ? null : Long.valueOf(query.getLong(5))), query.getInt(6), query.isNull(7) ? null : query.getString(7), query.getInt(8), query.getInt(9), query.isNull(10) ? null : query.getString(10), query.getFloat(11), query.isNull(12) ? null : query.getString(12), query.isNull(13) ? null : query.getString(13)));
            }
            // Zero rows give an empty list rather than null.
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing only here keeps the bound query reusable across calls for as long as this
        // object lives.
        this.query.release();
    }
}
