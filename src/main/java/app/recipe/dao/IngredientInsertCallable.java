/*
 * Inserts one RecipePortionStepEntity through RecipeDao2's portionStepAdapter in a transaction and
 * returns the new row id as a Long.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.RecipePortionStepEntity;
import java.util.concurrent.Callable;

public final class IngredientInsertCallable implements Callable {
    public final RecipeDao2 database;

    public final RecipePortionStepEntity ingredient;

    public IngredientInsertCallable(RecipeDao2 recipeDao2, RecipePortionStepEntity recipePortionStepEntity) {
        this.database = recipeDao2;
        this.ingredient = recipePortionStepEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long insertAndReturnId;
        RoomDatabase databaseHandle = this.database.database;
        databaseHandle.beginTransaction();
        try {
            // insertAndReturnId gives the rowid of the new row; it is held in a local declared
            // before the try so the value survives past the finally block.
            insertAndReturnId = this.database.portionStepAdapter.insertAndReturnId(this.ingredient);
            databaseHandle.setTransactionSuccessful();
        } finally {
            databaseHandle.endTransaction();
        }
        // Only reached when the insert succeeded and the transaction committed; a failure rethrows
        // after the finally block instead.
        return insertAndReturnId;
    }
}
