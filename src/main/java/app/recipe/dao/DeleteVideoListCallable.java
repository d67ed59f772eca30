package app.recipe.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteVideoListCallable implements Callable<jh.n_2> {
    public final IngredientDaoImpl dao;
    public final List entities;

    public DeleteVideoListCallable(IngredientDaoImpl dao, ArrayList arrayList) {
        this.dao = dao;
        this.entities = arrayList;
    }

    @Override
    public final jh.n_2 call() {
        final IngredientDaoImpl ingredientDaoImpl = this.dao;
        final m5.t_2 database = ingredientDaoImpl.database;
        // f() and o() run between c() and k(). k() runs from finally, so o() is skipped if f()
        // throws.
        database.c();
        try {
            ingredientDaoImpl.lexiconHighlightCrossInserter.f(this.entities);
            database.o();
            return jh.n_2.a;
        } finally {
            database.k();
        }
    }
}
