/*
 * Runs the given query on IngredientDaoImpl's database and maps every row, by column position, to
 * an IngredientEntity, keeping the cursor's order. Text columns are null-checked and column 5 is
 * parsed into the shelf-life list. Columns 6 and 7 become OffsetDateTime values and column 8 is
 * the sort order. The cursor closes at the end of each call, but the query is released only at
 * finalization, so the callable can run repeatedly.
 */
package app.recipe.dao;

import app.convert.Converters;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.IngredientEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadRecipeRowsCallable implements Callable {
    public final IngredientDaoImpl database;
    public final RoomSQLiteQuery query;

    public LoadRecipeRowsCallable(IngredientDaoImpl ingredientDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.database = ingredientDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IngredientDaoImpl ingredientDaoImpl = this.database;
        RoomDatabase handle = ingredientDaoImpl.database;
        Converters typeConvertersKt = ingredientDaoImpl.converters;
        Cursor cursorQuery = DBUtil.query(handle, this.query, false, null);
        try {
            // getCount() only sizes the list up front.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // Positions 0 to 8 must match the select list: id, title, description, image,
                // shelfLifeText, shelfLife, createdDate, updatedDate, sortOrder.
                String id = cursorQuery.isNull(0) ? null : cursorQuery.getString(0);
                String title = cursorQuery.isNull(1) ? null : cursorQuery.getString(1);
                String description = cursorQuery.isNull(2) ? null : cursorQuery.getString(2);
                String image = cursorQuery.isNull(3) ? null : cursorQuery.getString(3);
                String shelfLifeText = cursorQuery.isNull(4) ? null : cursorQuery.getString(4);
                String shelfLife = cursorQuery.isNull(5) ? null : cursorQuery.getString(5);
                typeConvertersKt.getClass();
                List shelfLifeList = TypeConvertersKt.parseShelfLifeList(shelfLife);
                // A NULL in column 6 passes null to toOffsetDateTime instead of calling getLong;
                // column 7 works the same way.
                OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursorQuery.isNull(6) ? null : Long.valueOf(cursorQuery.getLong(6)));
                OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursorQuery.isNull(7) ? null : Long.valueOf(cursorQuery.getLong(7)));
                // sortOrder is read without a null check.
                int sortOrder = cursorQuery.getInt(8);
                arrayList.add(new IngredientEntity(id, title, description, image, shelfLifeText, shelfLifeList, createdDate, updatedDate, sortOrder));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
