/*
 * Inserts one VideoHighlightEntity through VideoDaoImpl's videoHighlightInserter in a transaction
 * and returns the new row id as a Long.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.VideoHighlightEntity;
import java.util.concurrent.Callable;

public final class StepIdLookupCallable implements Callable {
    public final VideoDaoImpl dao;

    public final VideoHighlightEntity step;

    public StepIdLookupCallable(VideoDaoImpl videoDaoImpl, VideoHighlightEntity videoHighlightEntity) {
        this.dao = videoDaoImpl;
        this.step = videoHighlightEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long insertAndReturnId;
        RoomDatabase databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            // The id is kept in a local declared outside the try so it is still in scope after the
            // finally block.
            insertAndReturnId = this.dao.videoHighlightInserter.insertAndReturnId(this.step);
            databaseHandle.setTransactionSuccessful();
        } finally {
            databaseHandle.endTransaction();
        }
        // Only reached after commit; an insert failure rolls back and rethrows instead of
        // returning.
        return insertAndReturnId;
    }
}
