package app.recipe.dao;

import app.cookbook.entity.KeywordSoundExEntity;
import core.Unit;
import java.util.concurrent.Callable;
import storage.DatabaseHandle;

/**
 * Writes the entity through keywordInsertAdapter.insert in one transaction and returns Unit.
 */
public final class RecipeDeleteCallable implements Callable {
    public final RecipeDao2 database;

    public final KeywordSoundExEntity recipe;

    public RecipeDeleteCallable(RecipeDao2 recipeDao2, KeywordSoundExEntity keywordSoundExEntity) {
        this.database = recipeDao2;
        this.recipe = keywordSoundExEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DatabaseHandle databaseHandle = this.database.database;
        databaseHandle.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back.
            this.database.keywordInsertAdapter.insert(this.recipe);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
