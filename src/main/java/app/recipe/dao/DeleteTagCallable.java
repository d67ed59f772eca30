/*
 * Inserts one RecipeSuggestedRecipe with the DAO's recipeRecipeCrossAdapter inside a database
 * transaction and returns Unit. The transaction counts as successful only after the insert
 * returns. Otherwise endTransaction in the finally rolls the insert back and the error propagates.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.RecipeSuggestedRecipe;

import java.util.concurrent.Callable;

public final class DeleteTagCallable implements Callable<Unit> {
    public final RecipeSuggestedRecipe entity;

    public DeleteTagCallable(RecipeDao2 dao, RecipeSuggestedRecipe entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call() {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.recipeRecipeCrossAdapter.insert(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    public final RecipeDao2 dao;
}
