/*
 * Inserts one RecipeHighlightEntity through RecipeDao2's highlightAdapter inside a transaction and
 * returns the new row id as a Long.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.RecipeHighlightEntity;
import java.util.concurrent.Callable;

public final class StepInsertCallable implements Callable {
    public final RecipeDao2 database;

    public final RecipeHighlightEntity step;

    public StepInsertCallable(RecipeDao2 recipeDao2, RecipeHighlightEntity recipeHighlightEntity) {
        this.database = recipeDao2;
        this.step = recipeHighlightEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long insertAndReturnId;
        RoomDatabase databaseHandle = this.database.database;
        databaseHandle.beginTransaction();
        try {
            // The id is assigned inside the try and read after the finally block, which has by
            // then committed or rolled back.
            insertAndReturnId = this.database.highlightAdapter.insertAndReturnId(this.step);
            databaseHandle.setTransactionSuccessful();
        } finally {
            databaseHandle.endTransaction();
        }
        // Reached only when the insert and commit both succeed; otherwise the exception propagates
        // and no id is returned.
        return insertAndReturnId;
    }
}
