package app.recipe.dao;

import core.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import storage.DatabaseHandle;

/**
 * Inserts every item with batchInsertAdapter inside a single transaction.
 */
public final class BatchInsertCallable implements Callable {
    public final RecipeDao2 database;

    public final List items;

    public BatchInsertCallable(RecipeDao2 recipeDao2, ArrayList arrayList) {
        this.database = recipeDao2;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DatabaseHandle databaseHandle = this.database.database;
        databaseHandle.beginTransaction();
        try {
            // If any item fails, the whole batch is rolled back. An empty list commits nothing.
            this.database.batchInsertAdapter.insertAll(this.items);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
