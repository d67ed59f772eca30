/*
 * Inserts one IngredientCategoryCrossRef through the IngredientDaoImpl's
 * ingredientCategoryCrossInserter inside a transaction and returns Unit. A failing insert leaves
 * the transaction unmarked, so endTransaction rolls it back and the exception reaches the caller.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.IngredientCategoryCrossRef;

import java.util.concurrent.Callable;

public final class DeleteLinkTask implements Callable {
    public final IngredientDaoImpl dao;
    public final IngredientCategoryCrossRef entity;

    public DeleteLinkTask(IngredientDaoImpl ingredientDaoImpl, IngredientCategoryCrossRef ingredientCategoryCrossRef) {
        dao = ingredientDaoImpl;
        entity = ingredientCategoryCrossRef;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = dao.database;
        databaseHandle.beginTransaction();
        try {
            dao.ingredientCategoryCrossInserter.insert(entity);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending the transaction in finally means no path leaves it open on the database.
            databaseHandle.endTransaction();
        }
    }
}
