package app.recipe.dao;

import android.database.Cursor;
import app.cookbook.entity.RecipeRankCount;
import java.util.concurrent.Callable;
import storage.SqlQuery;
import dbutil.CursorQueryUtil;

public final class ImageQueryCallable implements Callable {
    public final RecipeDao2 database;

    public final SqlQuery query;

    public ImageQueryCallable(RecipeDao2 recipeDao2, SqlQuery sqlQuery) {
        this.database = recipeDao2;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursorQuery = CursorQueryUtil.query(this.database.database, this.query, false);
        try {
            // Reads only the first row, taking columns 0 and 1 as ints. An empty result returns
            // null.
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
