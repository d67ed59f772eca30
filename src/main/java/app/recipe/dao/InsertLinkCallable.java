/*
 * Inserts one RecipePortionToolEntity via RecipeDao2's portionToolAdapter in a transaction and
 * returns the Long from insertAndReturnId.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.RecipePortionToolEntity;

import java.util.concurrent.Callable;

public final class InsertLinkCallable implements Callable {
    public final RecipeDao2 database;
    public final RecipePortionToolEntity entity;

    public InsertLinkCallable(RecipeDao2 dao, RecipePortionToolEntity recipePortionToolEntity) {
        this.database = dao;
        this.entity = recipePortionToolEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RecipeDao2 recipeDao2 = this.database;
        RoomDatabase handle = recipeDao2.database;
        handle.beginTransaction();
        try {
            // A throw here leaves the transaction unmarked, so endTransaction in the finally block
            // rolls it back. The id is only handed back once the commit has run.
            Long objInsert = recipeDao2.portionToolAdapter.insertAndReturnId(this.entity);
            handle.setTransactionSuccessful();
            return objInsert;
        } finally {
            handle.endTransaction();
        }
    }
}
