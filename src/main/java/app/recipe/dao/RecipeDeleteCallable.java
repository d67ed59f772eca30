/*
 * Inserts one KeywordSoundExEntity through RecipeDao2's keywordSoundexAdapter inside a transaction
 * and returns Unit.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.KeywordSoundExEntity;
import java.util.concurrent.Callable;

public final class RecipeDeleteCallable implements Callable {
    public final RecipeDao2 database;

    public final KeywordSoundExEntity recipe;

    public RecipeDeleteCallable(RecipeDao2 recipeDao2, KeywordSoundExEntity keywordSoundExEntity) {
        this.database = recipeDao2;
        this.recipe = keywordSoundExEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.database.database;
        databaseHandle.beginTransaction();
        try {
            // The adapter call is an insert; if it throws, the success mark is skipped and the
            // finally block rolls the transaction back.
            this.database.keywordSoundexAdapter.insert(this.recipe);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
