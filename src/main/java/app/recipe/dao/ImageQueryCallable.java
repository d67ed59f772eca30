/*
 * Reads two int columns from the first row of a supplied query into a RecipeRankCount; the query
 * stays bound for repeated calls and is released on finalization.
 */
package app.recipe.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import app.cookbook.entity.RecipeRankCount;
import java.util.concurrent.Callable;

public final class ImageQueryCallable implements Callable {
    public final RecipeDao2 database;

    public final RoomSQLiteQuery query;

    public ImageQueryCallable(RecipeDao2 recipeDao2, RoomSQLiteQuery sqlQuery) {
        this.database = recipeDao2;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursorQuery = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Column positions 0 and 1 are fixed, so the query must select the two values in that
            // order; an empty result yields null, and rows after the first are ignored.
            return cursorQuery.moveToFirst() ? new RecipeRankCount(cursorQuery.getInt(0), cursorQuery.getInt(1)) : null;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
