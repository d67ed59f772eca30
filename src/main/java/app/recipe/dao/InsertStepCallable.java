/*
 * Inserts one RecipePortionIngredientGroupEntity through RecipeDao2's
 * portionIngredientGroupAdapter, wrapped in a transaction. It returns the Long given by
 * insertAndReturnId.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.RecipePortionIngredientGroupEntity;

import java.util.concurrent.Callable;

public final class InsertStepCallable implements Callable {
    public final RecipeDao2 database;
    public final RecipePortionIngredientGroupEntity entity;

    public InsertStepCallable(RecipeDao2 dao, RecipePortionIngredientGroupEntity recipePortionIngredientGroupEntity) {
        this.database = dao;
        this.entity = recipePortionIngredientGroupEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RecipeDao2 recipeDao2 = this.database;
        RoomDatabase handle = recipeDao2.database;
        handle.beginTransaction();
        try {
            // If the insert throws, the transaction is never marked successful and endTransaction
            // rolls it back. The id is returned only after the finally block has ended the
            // transaction.
            Long objInsert = recipeDao2.portionIngredientGroupAdapter.insertAndReturnId(this.entity);
            handle.setTransactionSuccessful();
            return objInsert;
        } finally {
            handle.endTransaction();
        }
    }
}
