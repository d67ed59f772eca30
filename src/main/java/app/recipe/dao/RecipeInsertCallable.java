/*
 * Inserts one RecipePortionStepGroupEntity through RecipeDao2's portionStepGroupAdapter inside a
 * transaction and returns the generated row id as a Long.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.RecipePortionStepGroupEntity;
import java.util.concurrent.Callable;

public final class RecipeInsertCallable implements Callable {
    public final RecipeDao2 database;

    public final RecipePortionStepGroupEntity recipe;

    public RecipeInsertCallable(RecipeDao2 recipeDao2, RecipePortionStepGroupEntity recipePortionStepGroupEntity) {
        this.database = recipeDao2;
        this.recipe = recipePortionStepGroupEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long insertAndReturnId;
        RoomDatabase databaseHandle = this.database.database;
        databaseHandle.beginTransaction();
        try {
            // The id is stored in a local inside the try so it can be returned once the finally
            // block has ended the transaction.
            insertAndReturnId = this.database.portionStepGroupAdapter.insertAndReturnId(this.recipe);
            databaseHandle.setTransactionSuccessful();
        } finally {
            databaseHandle.endTransaction();
        }
        // Reached only after a committed insert; if the adapter threw, the transaction was rolled
        // back and the exception propagates instead.
        return insertAndReturnId;
    }
}
