package app.recipe.dao;

import app.cookbook.entity.LexiconHighlightEntity;

import java.util.concurrent.Callable;

public final class DeleteVideoCallable implements Callable<jh.n_2> {
    public final IngredientDaoImpl dao;
    public final LexiconHighlightEntity entity;

    public DeleteVideoCallable(IngredientDaoImpl dao, LexiconHighlightEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final jh.n_2 call() {
        IngredientDaoImpl dao = this.dao;
        m5.t_2 database = dao.database;
        // The inserter's e() and o() are wrapped by c() and k(). k() is in finally, so it runs
        // even when e() throws.
        database.c();
        try {
            dao.lexiconHighlightInserter.e(this.entity);
            database.o();
            return jh.n_2.a;
        } finally {
            database.k();
        }
    }
}
