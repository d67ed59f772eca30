/*
 * Runs the given query on the RecipeDao2 database and maps its first row, by position, into an
 * ActivityStatus built from four int columns. It returns null when no row comes back.
 */
package app.recipe.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cookbook.entity.ActivityStatus;

import java.util.concurrent.Callable;

public final class LoadCookingTimeCallable implements Callable {
    public final RecipeDao2 database;
    public final RoomSQLiteQuery query;

    public LoadCookingTimeCallable(RecipeDao2 dao, RoomSQLiteQuery sqlQuery) {
        this.database = dao;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursorQuery = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Columns 0 to 3 are read by position, so the query's select list must keep that
            // order. Any rows after the first are ignored.
            return cursorQuery.moveToFirst() ? new ActivityStatus(cursorQuery.getInt(0), cursorQuery.getInt(1), cursorQuery.getInt(2), cursorQuery.getInt(3)) : null;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
