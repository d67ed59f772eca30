/*
 * Maps every row of the given query on IngredientDaoImpl's database to a LexiconOverviewEntity,
 * reading text columns by position. When done it closes the cursor and releases the query, so the
 * query serves one call.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cookbook.entity.LexiconOverviewEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadRecipeSummariesCallable implements Callable {
    public final IngredientDaoImpl database;
    public final RoomSQLiteQuery query;

    public LoadRecipeSummariesCallable(IngredientDaoImpl ingredientDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.database = ingredientDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IngredientDaoImpl ingredientDaoImpl = this.database;
        RoomDatabase handle = ingredientDaoImpl.database;
        RoomSQLiteQuery sqlQuery = this.query;
        Cursor cursorQuery = DBUtil.query(handle, sqlQuery, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                String first = cursorQuery.isNull(0) ? null : cursorQuery.getString(0);
                String second = cursorQuery.isNull(1) ? null : cursorQuery.getString(1);
                String third = cursorQuery.isNull(2) ? null : cursorQuery.getString(2);
                // Column 3 is not read
                arrayList.add(new LexiconOverviewEntity(first, cursorQuery.isNull(4) ? null : cursorQuery.getString(4), second, third));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            sqlQuery.release();
        }
    }
}
