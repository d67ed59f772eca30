package app.recipe.dao;

import app.cookbook.entity.RecipePortionToolGroupEntity;

import java.util.concurrent.Callable;

/**
 * Inserts through toolGroupInsertAdapter and returns the Long from g(). o() runs only if g()
 * returns normally; k() runs in finally in every case.
 */
public final class InsertHighlightCallable implements Callable {
    public final RecipeDao2 database;
    public final RecipePortionToolGroupEntity entity;

    public InsertHighlightCallable(RecipeDao2 dao, RecipePortionToolGroupEntity recipePortionToolGroupEntity) {
        this.database = dao;
        this.entity = recipePortionToolGroupEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RecipeDao2 recipeDao2 = this.database;
        m5.t_2 handle = recipeDao2.database;
        handle.c();
        try {
            Long objInsert = recipeDao2.toolGroupInsertAdapter.g(this.entity);
            handle.o();
            return objInsert;
        } finally {
            handle.k();
        }
    }
}
