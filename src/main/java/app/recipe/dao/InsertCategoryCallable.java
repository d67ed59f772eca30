/*
 * Inserts one RecipePortionIngredientEntity through RecipeDao2's portionIngredientAdapter inside a
 * transaction. It returns the Long that insertAndReturnId gives back.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.RecipePortionIngredientEntity;

import java.util.concurrent.Callable;

public final class InsertCategoryCallable implements Callable {
    public final RecipeDao2 database;
    public final RecipePortionIngredientEntity entity;

    public InsertCategoryCallable(RecipeDao2 dao, RecipePortionIngredientEntity recipePortionIngredientEntity) {
        this.database = dao;
        this.entity = recipePortionIngredientEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RecipeDao2 recipeDao2 = this.database;
        RoomDatabase handle = recipeDao2.database;
        handle.beginTransaction();
        try {
            // A throw from the insert skips setTransactionSuccessful, so the finally block rolls
            // back. On success the id is returned only after endTransaction has run.
            Long objInsert = recipeDao2.portionIngredientAdapter.insertAndReturnId(this.entity);
            handle.setTransactionSuccessful();
            return objInsert;
        } finally {
            handle.endTransaction();
        }
    }
}
