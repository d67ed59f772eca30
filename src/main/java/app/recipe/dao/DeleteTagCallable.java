package app.recipe.dao;

import app.cookbook.entity.RecipeSuggestedRecipe;

import java.util.concurrent.Callable;

public final class DeleteTagCallable implements Callable<jh.n_2> {
    public final RecipeSuggestedRecipe entity;

    public DeleteTagCallable(RecipeDao2 dao, RecipeSuggestedRecipe entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final jh.n_2 call() {
        m5.t_2 database = this.dao.database;
        // e() and o() run between c() and k(). If e() throws, o() is skipped and k() still runs
        // from finally.
        database.c();
        try {
            this.dao.recipeSuggestedRecipeAdapter.e(this.entity);
            database.o();
            return jh.n_2.a;
        } finally {
            database.k();
        }
    }

    public final RecipeDao2 dao;
}
