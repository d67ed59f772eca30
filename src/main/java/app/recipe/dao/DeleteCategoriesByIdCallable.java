package app.recipe.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteCategoriesByIdCallable implements Callable {
    public final RecipeDao2 database;
    public final List ids;

    public DeleteCategoriesByIdCallable(RecipeDao2 dao, List list) {
        this.database = dao;
        this.ids = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder builder = a3.r_2.d("DELETE FROM category WHERE id IN (");
        List ids = this.ids;
        // Append one placeholder per id
        dg.y_2.b(ids.size(), builder);
        String sql = builder.append(")").toString();
        RecipeDao2 recipeDao2 = this.database;
        q5.f_2 statement = recipeDao2.database.d(sql);
        // Binding starts at 1 and advances for every element, null or not, so the n-th id fills
        // the n-th placeholder. Null ids go through g0 instead of P.
        int index = 1;
        for (String id : (List<String>) ids) {
            if (id == null) {
                statement.g0(index);
            } else {
                statement.P(id, index);
            }
            index++;
        }
        // The statement is built and bound before c(). Only t() and o() sit between c() and the
        // k() in finally.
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
