/*
 * Runs a Room query against RecipeDao2's database and turns each result row into a
 * KeywordSoundExEntity built from the id, keyword and soundEx columns. Columns are found by name,
 * so their order in the SELECT does not matter.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cookbook.entity.KeywordSoundExEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class KeywordSoundExQuery implements Callable {
    public final RecipeDao2 dao;
    public final RoomSQLiteQuery query;

    public KeywordSoundExQuery(RecipeDao2 recipeDao2, RoomSQLiteQuery sqlQuery) {
        this.dao = recipeDao2;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.dao.database;
        RoomSQLiteQuery sqlQuery = this.query;
        Cursor query = DBUtil.query(databaseHandle, sqlQuery, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "keyword");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "soundEx");
            // The list is sized to the row count up front. An empty result gives an empty list,
            // not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id is read as a primitive long. keyword and soundEx become null when their
                // column is SQL NULL.
                arrayList.add(new KeywordSoundExEntity(query.getLong(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3)));
            }
            return arrayList;
        } finally {
            query.close();
            // The query is released right after the single read, which returns it to Room's shared
            // pool, so this instance should not be called a second time.
            sqlQuery.release();
        }
    }
}
