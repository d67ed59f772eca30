package app.recipe.dao;

import app.cookbook.entity.RecipeRelatedVideo;

import java.util.concurrent.Callable;

public final class DeleteStepCallable implements Callable<jh.n_2> {
    public final RecipeRelatedVideo entity;

    public DeleteStepCallable(RecipeDao2 dao, RecipeRelatedVideo entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final jh.n_2 call() {
        m5.t_2 database = this.dao.database;
        // e() and o() are enclosed by c() and k(). Since k() is in finally, it still runs when e()
        // throws.
        database.c();
        try {
            this.dao.recipeRelatedVideoAdapter.e(this.entity);
            database.o();
            return jh.n_2.a;
        } finally {
            database.k();
        }
    }

    public final RecipeDao2 dao;
}
