package app.recipe.dao;

import android.database.Cursor;

import app.cookbook.entity.LexiconOverviewEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps each row by position into a LexiconOverviewEntity.
 */
public final class LoadRecipeSummariesCallable implements Callable {
    public final IngredientDaoImpl database;
    public final m5.v_2 query;

    public LoadRecipeSummariesCallable(IngredientDaoImpl ingredientDaoImpl, m5.v_2 sqlQuery) {
        this.database = ingredientDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IngredientDaoImpl ingredientDaoImpl = this.database;
        m5.t_2 handle = ingredientDaoImpl.database;
        m5.v_2 sqlQuery = this.query;
        Cursor cursorQuery = o5.b_2.b(handle, sqlQuery, false);
        try {
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // Arguments go in column order 0, 4, 1, 2. For a row (a, b, c, d, e) the entity
                // gets a, e, b, c, and d is dropped.
                String first = cursorQuery.isNull(0) ? null : cursorQuery.getString(0);
                String second = cursorQuery.isNull(1) ? null : cursorQuery.getString(1);
                String third = cursorQuery.isNull(2) ? null : cursorQuery.getString(2);
                // Column 3 is not read
                arrayList.add(new LexiconOverviewEntity(first, cursorQuery.isNull(4) ? null : cursorQuery.getString(4), second, third));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            sqlQuery.l();
        }
    }
}
