/*
 * Inserts a single RecipePortionEntity with RecipeDao2's portionAdapter inside a transaction and
 * returns the Long from insertAndReturnId.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.RecipePortionEntity;

import java.util.concurrent.Callable;

public final class InsertRecipeCallable implements Callable {
    public final RecipeDao2 database;
    public final RecipePortionEntity entity;

    public InsertRecipeCallable(RecipeDao2 dao, RecipePortionEntity recipePortionEntity) {
        this.database = dao;
        this.entity = recipePortionEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RecipeDao2 recipeDao2 = this.database;
        RoomDatabase handle = recipeDao2.database;
        handle.beginTransaction();
        try {
            // When the insert throws, setTransactionSuccessful is skipped and the finally block
            // rolls back. On success the returned id leaves only after endTransaction.
            Long objInsert = recipeDao2.portionAdapter.insertAndReturnId(this.entity);
            handle.setTransactionSuccessful();
            return objInsert;
        } finally {
            handle.endTransaction();
        }
    }
}
