package app.recipe.dao;

import app.cookbook.entity.RecipeEntity;

import java.util.concurrent.Callable;

public final class DeleteRecipeCallable implements Callable<jh.n_2> {
    public final RecipeDao2 dao;
    public final RecipeEntity entity;

    public DeleteRecipeCallable(RecipeDao2 dao2, RecipeEntity entity) {
        this.dao = dao2;
        this.entity = entity;
    }

    @Override
    public final jh.n_2 call() {
        RecipeDao2 dao = this.dao;
        m5.t_2 database = dao.database;
        // e() and o() sit between c() and k(). k() runs from finally, so if e() throws, o() is
        // skipped and k() still runs.
        database.c();
        try {
            dao.recipeInsertAdapter.e(this.entity);
            database.o();
            return jh.n_2.a;
        } finally {
            database.k();
        }
    }
}
