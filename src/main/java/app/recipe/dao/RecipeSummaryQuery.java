/*
 * Maps every row of a Room query on RecipeDao2's database to a RecipeEntity by column position and
 * returns the list. Positions 0 to 12 must follow the order of the SELECT, because nothing is
 * looked up by name. The nutrition argument is always null here. The query is released only in
 * finalize, so repeated calls reuse it.
 */
package app.recipe.dao;

import app.convert.Converters;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.RecipeEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecipeSummaryQuery implements Callable {
    public final RecipeDao2 dao;
    public final RoomSQLiteQuery query;

    public RecipeSummaryQuery(RecipeDao2 recipeDao2, RoomSQLiteQuery sqlQuery) {
        this.dao = recipeDao2;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RecipeDao2 recipeDao2 = this.dao;
        RoomDatabase databaseHandle = recipeDao2.database;
        Converters typeConvertersKt = recipeDao2.converters;
        Cursor query = DBUtil.query(databaseHandle, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Columns 2 and 3 are epoch longs that become null or an OffsetDateTime through
                // TypeConvertersKt. Columns 8 and 9 are read as ints without a null check. The
                // literal null fills the nutrition slot, so column 12 lands in the parameter that
                // follows it.
                arrayList.add(new RecipeEntity(query.isNull(0) ? null : query.getString(0), query.isNull(1) ? null : query.getString(1), TypeConvertersKt.toOffsetDateTime(query.isNull(2) ? null : Long.valueOf(query.getLong(2))), TypeConvertersKt.toOffsetDateTime(query.isNull(3) ? null : Long.valueOf(query.getLong(3))), query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : query.getString(5), query.isNull(6) ? null : query.getString(6), query.isNull(7) ? null : query.getString(7), query.getInt(8), query.getInt(9), query.isNull(10) ? null : query.getString(10), query.isNull(11) ? null : query.getString(11), null, query.isNull(12) ? null : query.getString(12)));
            }
            // An empty result returns an empty list, since the list is presized to the row count
            // and never left null.
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // Release happens here, not after each call, so the same bound query serves every call
        // until this object is collected.
        this.query.release();
    }
}
