package app.recipe.dao;

import android.database.Cursor;

import database.DatabaseHandle;
import database.SqlQuery;
import dbutil.CursorColumnUtil;
import dbutil.CursorQueryUtil;
import app.cookbook.entity.KeywordSoundExEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads id, keyword and soundEx rows into a list of KeywordSoundExEntity. The query is released at
 * the end of call, so each instance serves exactly one call.
 */
public final class KeywordSoundExQuery implements Callable {
    public final RecipeDao2 dao;
    public final SqlQuery query;

    public KeywordSoundExQuery(RecipeDao2 recipeDao2, SqlQuery sqlQuery) {
        this.dao = recipeDao2;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DatabaseHandle databaseHandle = this.dao.database;
        SqlQuery sqlQuery = this.query;
        Cursor query = CursorQueryUtil.query(databaseHandle, sqlQuery, false);
        try {
            int columnIndex = CursorColumnUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorColumnUtil.getColumnIndex(query, "keyword");
            int columnIndex3 = CursorColumnUtil.getColumnIndex(query, "soundEx");
            // Presized from getCount. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new KeywordSoundExEntity(query.getLong(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query both run even if reading a row throws.
            query.close();
            sqlQuery.release();
        }
    }
}
