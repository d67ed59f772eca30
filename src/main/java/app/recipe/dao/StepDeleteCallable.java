/*
 * Inserts one VideoEntity through VideoDaoImpl's videoInserter inside a transaction and returns
 * Unit.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.VideoEntity;
import java.util.concurrent.Callable;

public final class StepDeleteCallable implements Callable {
    public final VideoDaoImpl dao;

    public final VideoEntity step;

    public StepDeleteCallable(VideoDaoImpl videoDaoImpl, VideoEntity videoEntity) {
        this.dao = videoDaoImpl;
        this.step = videoEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            // A failure here skips setTransactionSuccessful, so the finally block ends the
            // transaction as a rollback and the exception reaches the caller.
            this.dao.videoInserter.insert(this.step);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
