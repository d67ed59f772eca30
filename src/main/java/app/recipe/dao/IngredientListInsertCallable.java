/*
 * Inserts a whole list through VideoDaoImpl's videoHighlightCrossInserter in one transaction and
 * returns Unit.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IngredientListInsertCallable implements Callable {
    public final VideoDaoImpl dao;

    public final List ingredients;

    public IngredientListInsertCallable(VideoDaoImpl videoDaoImpl, List arrayList) {
        this.dao = videoDaoImpl;
        this.ingredients = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            // Every element goes in under the same transaction, so a failure on any element rolls
            // back the ones already inserted.
            this.dao.videoHighlightCrossInserter.insert(this.ingredients);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
