/*
 * Packages a list insert as a Callable that returns kotlin Unit when done; nothing is written
 * until call() runs, and each run opens and closes its own transaction on the DAO's database.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts every item with highlightCrossAdapter inside a single transaction.
 */
public final class BatchInsertCallable implements Callable {
    public final RecipeDao2 database;

    public final List items;

    public BatchInsertCallable(RecipeDao2 recipeDao2, List arrayList) {
        this.database = recipeDao2;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.database.database;
        databaseHandle.beginTransaction();
        try {
            this.database.highlightCrossAdapter.insert(this.items);
            // Reached only if the insert returned normally; without this mark endTransaction rolls
            // back, so a failure on any item discards every row of the batch.
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs on success and on exception, so the transaction begun above is closed on both
            // paths.
            databaseHandle.endTransaction();
        }
    }
}
