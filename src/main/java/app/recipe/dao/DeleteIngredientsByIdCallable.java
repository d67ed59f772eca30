package app.recipe.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteIngredientsByIdCallable implements Callable {
    public final IngredientDaoImpl database;
    public final List ids;

    public DeleteIngredientsByIdCallable(IngredientDaoImpl ingredientDaoImpl, List list) {
        this.database = ingredientDaoImpl;
        this.ids = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Deletes the ingredient rows whose id is listed. Each id is bound at its 1-based
        // position.
        StringBuilder builder = a3.r_2.d("DELETE FROM ingredient WHERE id IN (");
        List ids = this.ids;
        // Append one placeholder per id
        dg.y_2.b(ids.size(), builder);
        String sql = builder.append(")").toString();
        IngredientDaoImpl ingredientDaoImpl = this.database;
        q5.f_2 statement = ingredientDaoImpl.database.d(sql);
        int index = 1;
        for (String id : (List<String>) ids) {
            if (id == null) {
                statement.g0(index);
            } else {
                statement.P(id, index);
            }
            index++;
        }
        // Building and binding the statement happen before c(). Only t() and o() run between c()
        // and the k() in finally.
        m5.t_2 handle = ingredientDaoImpl.database;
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
