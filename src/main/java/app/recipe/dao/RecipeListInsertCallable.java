/*
 * Inserts a list through RecipeDao2's categoryInsertAdapter inside one transaction and returns
 * Unit once it commits.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecipeListInsertCallable implements Callable {
    public final RecipeDao2 database;

    public final List recipes;

    public RecipeListInsertCallable(RecipeDao2 recipeDao2, List arrayList) {
        this.database = recipeDao2;
        this.recipes = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.database.database;
        databaseHandle.beginTransaction();
        try {
            // All elements share the transaction, so an exception on any element skips the success
            // mark and rolls back the elements inserted before it.
            this.database.categoryInsertAdapter.insert(this.recipes);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
