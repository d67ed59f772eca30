/*
 * Inserts one IngredientRelatedRecipe through the IngredientDaoImpl's
 * ingredientRelatedRecipeInserter inside a transaction and returns Unit. If the insert throws, the
 * transaction ends without being marked successful, so nothing is kept.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.IngredientRelatedRecipe;

import java.util.concurrent.Callable;

public final class DeleteImageTask implements Callable {
    public final IngredientDaoImpl dao;
    public final IngredientRelatedRecipe entity;

    public DeleteImageTask(IngredientDaoImpl ingredientDaoImpl, IngredientRelatedRecipe ingredientRelatedRecipe) {
        dao = ingredientDaoImpl;
        entity = ingredientRelatedRecipe;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = dao.database;
        databaseHandle.beginTransaction();
        try {
            dao.ingredientRelatedRecipeInserter.insert(entity);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending the transaction in finally closes it on both the commit and the failure path.
            databaseHandle.endTransaction();
        }
    }
}
