package app.recipe.dao;

import app.cookbook.entity.RecipeCategoryCrossRef;

import java.util.concurrent.Callable;

public final class DeleteIngredientCallable implements Callable<jh.n_2> {
    public final RecipeCategoryCrossRef entity;

    public DeleteIngredientCallable(RecipeDao2 dao, RecipeCategoryCrossRef entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final jh.n_2 call() {
        m5.t_2 database = this.dao.database;
        // e() and o() run between c() and k(). On an exception from e(), o() is skipped and k()
        // still runs from finally.
        database.c();
        try {
            this.dao.recipeCategoryCrossRefAdapter.e(this.entity);
            database.o();
            return jh.n_2.a;
        } finally {
            database.k();
        }
    }

    public final RecipeDao2 dao;
}
