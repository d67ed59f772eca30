/*
 * Inserts one RecipesModeratedCrossRef through RecipeDao2's moderatedCrossAdapter inside a
 * transaction and returns the generated row id as a Long.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.RecipesModeratedCrossRef;
import java.util.concurrent.Callable;

public final class TagInsertCallable implements Callable {
    public final RecipeDao2 database;

    public final RecipesModeratedCrossRef tag;

    public TagInsertCallable(RecipeDao2 recipeDao2, RecipesModeratedCrossRef recipesModeratedCrossRef) {
        this.database = recipeDao2;
        this.tag = recipesModeratedCrossRef;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long insertAndReturnId;
        RoomDatabase databaseHandle = this.database.database;
        databaseHandle.beginTransaction();
        try {
            // The id is held in a local declared before the try so it can be returned after the
            // finally block ends the transaction.
            insertAndReturnId = this.database.moderatedCrossAdapter.insertAndReturnId(this.tag);
            databaseHandle.setTransactionSuccessful();
        } finally {
            databaseHandle.endTransaction();
        }
        // Reached only when the insert succeeded and committed; otherwise the rollback happens and
        // the exception propagates.
        return insertAndReturnId;
    }
}
