package app.recipe.dao;

import database.DatabaseHandle;
import app.cookbook.entity.IngredientRelatedRecipe;
import jh.n_2;

import java.util.concurrent.Callable;

/**
 * Deletes one IngredientRelatedRecipe through the dao's delete adapter in its own transaction.
 */
public final class DeleteImageTask implements Callable {
    public final IngredientDaoImpl dao;
    public final IngredientRelatedRecipe entity;

    public DeleteImageTask(IngredientDaoImpl ingredientDaoImpl, IngredientRelatedRecipe ingredientRelatedRecipe) {
        dao = ingredientDaoImpl;
        entity = ingredientRelatedRecipe;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DatabaseHandle databaseHandle = dao.database;
        databaseHandle.beginTransaction();
        try {
            dao.__deleteAdapterOfIngredientRelatedRecipe.delete(entity);
            // Skipped when the delete throws. The finally ends the transaction on every path, so
            // it never stays open.
            databaseHandle.setTransactionSuccessful();
            return n_2.a;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
