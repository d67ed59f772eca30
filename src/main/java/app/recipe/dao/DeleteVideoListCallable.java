/*
 * Inserts the whole list of entities through lexiconHighlightCrossInserter in one transaction and
 * returns Unit. The adapter gets the entire list in a single call, so every row is written under
 * the same transaction. If any insert throws, endTransaction rolls back all the rows already
 * written.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteVideoListCallable implements Callable<Unit> {
    public final IngredientDaoImpl dao;
    /**
     * The list is a raw List, so its element type is not checked here; the inserter receives it
     * exactly as it was passed in.
     */
    public final List entities;

    public DeleteVideoListCallable(IngredientDaoImpl dao, List arrayList) {
        this.dao = dao;
        this.entities = arrayList;
    }

    @Override
    public final Unit call() {
        final IngredientDaoImpl ingredientDaoImpl = this.dao;
        final RoomDatabase database = ingredientDaoImpl.database;
        database.beginTransaction();
        try {
            ingredientDaoImpl.lexiconHighlightCrossInserter.insert(this.entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
