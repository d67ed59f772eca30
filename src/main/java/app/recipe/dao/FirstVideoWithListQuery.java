package app.recipe.dao;

import android.database.Cursor;

import app.cookbook.entity.RecipeHighlightFullEntity;
import app.cookbook.entity.RecipesModeratedEntity;
import app.cookbook.entity.RecipesModeratedFullEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Returns the first row's id together with one highlight and the moderated highlight list, both
 * looked up by that id.
 */
public final class FirstVideoWithListQuery implements Callable<RecipesModeratedFullEntity> {
    public final m5.v_2 query;

    public FirstVideoWithListQuery(RecipeDao2 dao, m5.v_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final RecipesModeratedFullEntity call() {
        RecipeDao2 dao = this.dao;
        Cursor cursor = o5.b_2.b(dao.database, this.query, true);
        try {
            int indexId = o5.a_2.b(cursor, "id");
            m0.k_2<RecipeHighlightFullEntity> highlightMap = new m0.k_2<>();
            m0.k_2<ArrayList<RecipeHighlightFullEntity>> moderatedHighlightMap = new m0.k_2<>();

            // Each id gets a null placeholder in highlightMap and a single empty list in the
            // moderated map, however often it repeats.
            while (cursor.moveToNext()) {
                highlightMap.i(cursor.getLong(indexId), null);
                long modKey = cursor.getLong(indexId);
                if (!moderatedHighlightMap.d(modKey)) {
                    moderatedHighlightMap.i(modKey, new ArrayList<>());
                }
            }

            // Rewind. Both fill calls run before the first row is read, so the lookups below see
            // their results.
            cursor.moveToPosition(-1);
            dao.fillHighlights(highlightMap);
            dao.fillModeratedHighlights(moderatedHighlightMap);

            RecipesModeratedFullEntity result = null;
            // result stays null when the cursor has no rows.
            if (cursor.moveToFirst()) {
                RecipesModeratedEntity videos = new RecipesModeratedEntity(cursor.getLong(indexId));
                RecipeHighlightFullEntity highlight = highlightMap.e(cursor.getLong(indexId));
                ArrayList<RecipeHighlightFullEntity> list = moderatedHighlightMap.e(cursor.getLong(indexId));
                result = new RecipesModeratedFullEntity(videos, highlight, list);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * query.l() is reached only through finalize, never from call().
     */
    @Override
    public final void finalize() {
        this.query.l();
    }

    public final RecipeDao2 dao;
}
