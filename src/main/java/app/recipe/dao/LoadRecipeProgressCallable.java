/*
 * Runs the given query on RecipeDao2's database and returns a RecipeProgress built from the first
 * row's recipeId, timestamp and completedSteps columns. It returns null when the query has no row.
 * Columns are looked up by name, the timestamp goes through TypeConvertersKt.toOffsetDateTime, and
 * the cursor and query are closed and released before returning.
 */
package app.recipe.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.RecipeProgress;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

public final class LoadRecipeProgressCallable implements Callable {
    public final RecipeDao2 database;
    public final RoomSQLiteQuery query;

    public LoadRecipeProgressCallable(RecipeDao2 dao, RoomSQLiteQuery sqlQuery) {
        this.database = dao;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long lValueOf;
        String completedSteps;
        RecipeProgress recipeProgress;
        RecipeDao2 recipeDao2 = this.database;
        RoomSQLiteQuery sqlQuery = this.query;
        Cursor cursorQuery = DBUtil.query(recipeDao2.database, sqlQuery, false, null);
        try {
            // Each lookup throws when the named column is absent, even if the result has no rows.
            int recipeIdColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "recipeId");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
            int completedStepsColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "completedSteps");
            // Only the first row is used; any further rows are ignored.
            if (cursorQuery.moveToFirst()) {
                String recipeId = cursorQuery.isNull(recipeIdColumn) ? null : cursorQuery.getString(recipeIdColumn);
                // A NULL timestamp becomes a null Long, so toOffsetDateTime receives null rather
                // than a value from getLong.
                if (cursorQuery.isNull(timestampColumn)) {
                    lValueOf = null;
                } else {
                    lValueOf = Long.valueOf(cursorQuery.getLong(timestampColumn));
                }
                // getClass() only forces a NullPointerException if converters is null;
                // toOffsetDateTime itself is static.
                recipeDao2.converters.getClass();
                OffsetDateTime offsetDateTime = TypeConvertersKt.toOffsetDateTime(lValueOf);
                if (cursorQuery.isNull(completedStepsColumn)) {
                    completedSteps = null;
                } else {
                    completedSteps = cursorQuery.getString(completedStepsColumn);
                }
                recipeProgress = new RecipeProgress(recipeId, offsetDateTime, completedSteps);
            } else {
                recipeProgress = null;
            }
            return recipeProgress;
        } finally {
            cursorQuery.close();
            sqlQuery.release();
        }
    }
}
