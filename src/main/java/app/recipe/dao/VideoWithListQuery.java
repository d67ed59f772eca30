package app.recipe.dao;

import android.database.Cursor;

import app.cookbook.entity.IngredientEntity;
import app.cookbook.entity.LexiconModeratedEntity;
import app.cookbook.entity.LexiconModeratedFullEntity;
import app.cookbook.entity.ToolEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Returns the first row's id together with its ingredients and tools. The id is read from column
 * 0.
 */
public final class VideoWithListQuery implements Callable<LexiconModeratedFullEntity> {
    public final m5.v_2 query;

    public VideoWithListQuery(IngredientDaoImpl dao, m5.v_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final LexiconModeratedFullEntity call() {
        IngredientDaoImpl dao = this.dao;
        Cursor cursor = o5.b_2.b(dao.database, this.query, true);
        try {
            m0.k_2<ArrayList<IngredientEntity>> map = new m0.k_2<>();
            m0.k_2<ArrayList<ToolEntity>> map2 = new m0.k_2<>();

            // Column 0 is read once for each map, so both maps get the same key set, with one list
            // per distinct id.
            while (cursor.moveToNext()) {
                long key = cursor.getLong(0);
                if (!map.d(key)) {
                    map.i(key, new ArrayList<>());
                }
                key = cursor.getLong(0);
                if (!map2.d(key)) {
                    map2.i(key, new ArrayList<>());
                }
            }

            // Rewind. Ingredients are loaded, then tools, both before the first row is read.
            cursor.moveToPosition(-1);
            dao.loadIngredientsForHighlights(map);
            dao.loadToolsForHighlights(map2);

            LexiconModeratedFullEntity result = null;
            // Only the first row is used. With no rows the result is null.
            if (cursor.moveToFirst()) {
                LexiconModeratedEntity videos = new LexiconModeratedEntity(cursor.getLong(0));
                ArrayList<IngredientEntity> ingredients = map.e(cursor.getLong(0));
                ArrayList<ToolEntity> tools = map2.e(cursor.getLong(0));
                result = new LexiconModeratedFullEntity(videos, ingredients, tools);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * query.l() is called only on finalization, never from call().
     */
    @Override
    public final void finalize() {
        this.query.l();
    }

    public final IngredientDaoImpl dao;
}
