package app.recipe.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteHighlightsNotInCallable2 implements Callable {
    public final RecipeDao2 database;
    public final List ids;

    public DeleteHighlightsNotInCallable2(RecipeDao2 dao, List list) {
        this.database = dao;
        this.ids = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Deletes every recipe_highlight row whose id is not among ids; rows listed in ids are
        // kept.
        StringBuilder builder = a3.r_2.d("DELETE FROM recipe_highlight WHERE id NOT IN (");
        List ids = this.ids;
        // Append one placeholder per id
        dg.y_2.b(ids.size(), builder);
        String sql = builder.append(")").toString();
        RecipeDao2 recipeDao2 = this.database;
        q5.f_2 statement = recipeDao2.database.d(sql);
        // Binding starts at 1 and advances for every element, null or not, so the n-th id fills
        // the n-th placeholder. Null ids use g0, others use B.
        int index = 1;
        for (Long id : (List<Long>) ids) {
            if (id == null) {
                statement.g0(index);
            } else {
                statement.B(id, index);
            }
            index++;
        }
        m5.t_2 handle = recipeDao2.database;
        handle.c();
        try {
            statement.t();
            handle.o();
            return jh.n_2.a;
        } finally {
            handle.k();
        }
    }
}
