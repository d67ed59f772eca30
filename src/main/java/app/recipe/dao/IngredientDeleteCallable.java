/*
 * Inserts one VideoRelatedRecipe with VideoDaoImpl's videoRelatedRecipeInserter inside a
 * transaction and returns Unit when it commits.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.VideoRelatedRecipe;
import java.util.concurrent.Callable;

public final class IngredientDeleteCallable implements Callable {
    public final VideoDaoImpl dao;

    public final VideoRelatedRecipe ingredient;

    public IngredientDeleteCallable(VideoDaoImpl videoDaoImpl, VideoRelatedRecipe videoRelatedRecipe) {
        this.dao = videoDaoImpl;
        this.ingredient = videoRelatedRecipe;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            // If the insert throws, the success mark below is skipped and endTransaction rolls
            // back, so nothing from this call stays written.
            this.dao.videoRelatedRecipeInserter.insert(this.ingredient);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
