/*
 * Inserts one IngredientEntity through the IngredientDaoImpl's ingredientInserter inside a
 * transaction and returns Unit. Any exception from the insert escapes to the caller after the
 * transaction is rolled back.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.IngredientEntity;

import java.util.concurrent.Callable;

public final class DeleteEntityTask implements Callable {
    public final IngredientDaoImpl dao;
    public final IngredientEntity entity;

    public DeleteEntityTask(IngredientDaoImpl ingredientDaoImpl, IngredientEntity ingredientEntity) {
        dao = ingredientDaoImpl;
        entity = ingredientEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = dao.database;
        databaseHandle.beginTransaction();
        try {
            dao.ingredientInserter.insert(entity);
            // Marking the transaction successful before the finally block is what makes
            // endTransaction commit rather than roll back.
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
