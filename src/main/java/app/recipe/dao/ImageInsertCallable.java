/*
 * Inserts one RecipesModeratedEntity with RecipeDao2's moderatedAdapter inside a transaction and
 * returns the new row id as a Long.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.RecipesModeratedEntity;
import java.util.concurrent.Callable;

public final class ImageInsertCallable implements Callable {
    public final RecipeDao2 database;

    public final RecipesModeratedEntity image;

    public ImageInsertCallable(RecipeDao2 recipeDao2, RecipesModeratedEntity recipesModeratedEntity) {
        this.database = recipeDao2;
        this.image = recipesModeratedEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long insertAndReturnId;
        RoomDatabase databaseHandle = this.database.database;
        databaseHandle.beginTransaction();
        try {
            // The id is captured inside the try so it can be returned after the transaction ends.
            insertAndReturnId = this.database.moderatedAdapter.insertAndReturnId(this.image);
            databaseHandle.setTransactionSuccessful();
        } finally {
            databaseHandle.endTransaction();
        }
        // Returned only after endTransaction has committed; if the insert threw, the finally block
        // rolled back and this line is not reached.
        return insertAndReturnId;
    }
}
