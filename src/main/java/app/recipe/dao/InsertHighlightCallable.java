/*
 * Inserts one RecipePortionToolGroupEntity through RecipeDao2's portionToolGroupAdapter inside a
 * transaction. It returns the Long produced by insertAndReturnId.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.RecipePortionToolGroupEntity;

import java.util.concurrent.Callable;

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
        RoomDatabase handle = recipeDao2.database;
        handle.beginTransaction();
        try {
            // If the insert fails, setTransactionSuccessful is not called and endTransaction rolls
            // back. Otherwise the id is returned after the finally block commits.
            Long objInsert = recipeDao2.portionToolGroupAdapter.insertAndReturnId(this.entity);
            handle.setTransactionSuccessful();
            return objInsert;
        } finally {
            handle.endTransaction();
        }
    }
}
