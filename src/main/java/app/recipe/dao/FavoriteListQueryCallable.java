/*
 * Runs a caller-supplied Room query and maps every row to a RecipeCategoryRank made from an int
 * and a nullable timestamp. The query belongs to this callable: it is read on each call() and
 * released when the object is finalized.
 */
package app.recipe.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import app.convert.TypeConvertersKt;
import app.cookbook.entity.RecipeCategoryRank;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FavoriteListQueryCallable implements Callable {
    public final RecipeDao2 database;

    public final RoomSQLiteQuery query;

    public FavoriteListQueryCallable(RecipeDao2 recipeDao2, RoomSQLiteQuery sqlQuery) {
        this.database = recipeDao2;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursorQuery = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Sized to the row count up front; a query with no rows returns an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // Columns are read by position, so the query must select the int first and the
                // nullable epoch-seconds value second.
                int i = cursorQuery.getInt(0);
                Long lValueOf = cursorQuery.isNull(1) ? null : Long.valueOf(cursorQuery.getLong(1));
                this.database.converters.getClass();
                arrayList.add(new RecipeCategoryRank(i, TypeConvertersKt.toOffsetDateTime(lValueOf)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool only when the callable itself is collected, since
        // call() may run more than once before that.
        this.query.release();
    }
}
