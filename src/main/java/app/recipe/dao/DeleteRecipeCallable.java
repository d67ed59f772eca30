/*
 * Inserts one RecipeEntity with the DAO's recipeInsertAdapter inside a transaction and returns
 * Unit. Success is marked only once the insert has returned. The finally always ends the
 * transaction, which commits on success and rolls back if the insert threw.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.RecipeEntity;

import java.util.concurrent.Callable;

public final class DeleteRecipeCallable implements Callable<Unit> {
    public final RecipeDao2 dao;
    public final RecipeEntity entity;

    public DeleteRecipeCallable(RecipeDao2 dao2, RecipeEntity entity) {
        this.dao = dao2;
        this.entity = entity;
    }

    @Override
    public final Unit call() {
        RecipeDao2 dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.recipeInsertAdapter.insert(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
