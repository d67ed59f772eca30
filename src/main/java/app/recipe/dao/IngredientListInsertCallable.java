package app.recipe.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import core.Unit;
import storage.DatabaseHandle;

/**
 * Inserts every entry with videoHighlightCrossInserter inside a single transaction.
 */
public final class IngredientListInsertCallable implements Callable {
    public final VideoDaoImpl dao;

    public final List ingredients;

    public IngredientListInsertCallable(VideoDaoImpl videoDaoImpl, ArrayList arrayList) {
        this.dao = videoDaoImpl;
        this.ingredients = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DatabaseHandle databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            // If any entry fails, none is kept. An empty list commits nothing.
            this.dao.videoHighlightCrossInserter.insertAll(this.ingredients);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
