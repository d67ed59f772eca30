/*
 * Inserts one RecipeCategoryCrossRef through the DAO's recipeCategoryCrossAdapter inside a
 * database transaction and returns Unit. The transaction is marked successful only after the
 * insert returns. If the insert throws, endTransaction in the finally rolls it back and the
 * exception reaches the caller.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.RecipeCategoryCrossRef;

import java.util.concurrent.Callable;

public final class DeleteIngredientCallable implements Callable<Unit> {
    public final RecipeCategoryCrossRef entity;

    public DeleteIngredientCallable(RecipeDao2 dao, RecipeCategoryCrossRef entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call() {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.recipeCategoryCrossAdapter.insert(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    public final RecipeDao2 dao;
}
