/*
 * Inserts one LexiconHighlightEntity through the IngredientDaoImpl's lexiconHighlightInserter
 * within a database transaction and returns Unit. The success mark is set only after the insert
 * completes. endTransaction runs in the finally either way, so an insert that throws is rolled
 * back rather than left half-applied.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.LexiconHighlightEntity;

import java.util.concurrent.Callable;

public final class DeleteVideoCallable implements Callable<Unit> {
    public final IngredientDaoImpl dao;
    public final LexiconHighlightEntity entity;

    public DeleteVideoCallable(IngredientDaoImpl dao, LexiconHighlightEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call() {
        IngredientDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.lexiconHighlightInserter.insert(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
