package app.recipe.dao;

import database.DatabaseHandle;
import app.cookbook.entity.IngredientCategoryCrossRef;
import jh.n_2;

import java.util.concurrent.Callable;

/**
 * Deletes one IngredientCategoryCrossRef link through the dao's delete adapter in its own
 * transaction.
 */
public final class DeleteLinkTask implements Callable {
    public final IngredientDaoImpl dao;
    public final IngredientCategoryCrossRef entity;

    public DeleteLinkTask(IngredientDaoImpl ingredientDaoImpl, IngredientCategoryCrossRef ingredientCategoryCrossRef) {
        dao = ingredientDaoImpl;
        entity = ingredientCategoryCrossRef;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DatabaseHandle databaseHandle = dao.database;
        databaseHandle.beginTransaction();
        try {
            dao.__deleteAdapterOfIngredientCategoryCrossRef.delete(entity);
            // Skipped if the delete throws. The finally still ends the transaction, so it never
            // stays open.
            databaseHandle.setTransactionSuccessful();
            return n_2.a;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
