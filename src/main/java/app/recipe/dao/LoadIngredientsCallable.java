/*
 * Runs the given query on IngredientDaoImpl's database and turns every row into an
 * IngredientSearchEntity, which pairs an IngredientEntity with the row's "mi" blob. Column
 * positions are found by name once. Each row's nullable columns are then read with a null check,
 * the shelf-life text is parsed into a list and the two timestamps are converted to
 * OffsetDateTime. The cursor is closed and the query released when call() ends, so the query
 * serves this one call.
 */
package app.recipe.dao;

import app.convert.Converters;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.IngredientEntity;
import app.cookbook.entity.IngredientSearchEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadIngredientsCallable implements Callable {
    public final IngredientDaoImpl database;
    public final RoomSQLiteQuery query;

    public LoadIngredientsCallable(IngredientDaoImpl ingredientDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.database = ingredientDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IngredientDaoImpl ingredientDaoImpl = this.database;
        RoomDatabase handle = ingredientDaoImpl.database;
        Converters typeConvertersKt = ingredientDaoImpl.converters;
        RoomSQLiteQuery sqlQuery = this.query;
        Cursor cursorQuery = DBUtil.query(handle, sqlQuery, false, null);
        try {
            // Each lookup throws if the cursor has no column of that name. A query missing any of
            // these ten columns therefore fails before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
            int imageColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "image");
            int shelfLifeTextColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "shelfLifeText");
            int shelfLifeColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "shelfLife");
            int createdDateColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createdDate");
            int updatedDateColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updatedDate");
            int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sortOrder");
            int miColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mi");
            // getCount() only presizes the list; rows are still added one by one below.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                byte[] blob = cursorQuery.isNull(miColumn) ? null : cursorQuery.getBlob(miColumn);
                String id = cursorQuery.isNull(idColumn) ? null : cursorQuery.getString(idColumn);
                String title = cursorQuery.isNull(titleColumn) ? null : cursorQuery.getString(titleColumn);
                String description = cursorQuery.isNull(descriptionColumn) ? null : cursorQuery.getString(descriptionColumn);
                String image = cursorQuery.isNull(imageColumn) ? null : cursorQuery.getString(imageColumn);
                String shelfLifeText = cursorQuery.isNull(shelfLifeTextColumn) ? null : cursorQuery.getString(shelfLifeTextColumn);
                String shelfLife = cursorQuery.isNull(shelfLifeColumn) ? null : cursorQuery.getString(shelfLifeColumn);
                // getClass() throws NullPointerException when converters is null. The conversions
                // below are static methods of TypeConvertersKt.
                typeConvertersKt.getClass();
                List shelfLifeList = TypeConvertersKt.parseShelfLifeList(shelfLife);
                // A NULL column is passed on as a null Long rather than read with getLong, which
                // keeps a missing date distinct from a stored one.
                OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursorQuery.isNull(createdDateColumn) ? null : Long.valueOf(cursorQuery.getLong(createdDateColumn)));
                OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursorQuery.isNull(updatedDateColumn) ? null : Long.valueOf(cursorQuery.getLong(updatedDateColumn)));
                // sortOrder is read with getInt and no null check, unlike the other columns.
                IngredientEntity ingredientEntity = new IngredientEntity(id, title, description, image, shelfLifeText, shelfLifeList, createdDate, updatedDate, cursorQuery.getInt(sortOrderColumn));
                arrayList.add(new IngredientSearchEntity(ingredientEntity, blob));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            // Release follows the cursor close, so the query's lifetime ends with this call.
            sqlQuery.release();
        }
    }
}
