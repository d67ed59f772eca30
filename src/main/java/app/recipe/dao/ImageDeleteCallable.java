/*
 * Performs one insert of a VideoCategoryCrossRef through VideoDaoImpl's videoCategoryInserter
 * within a transaction and returns Unit.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.VideoCategoryCrossRef;
import java.util.concurrent.Callable;

public final class ImageDeleteCallable implements Callable {
    public final VideoDaoImpl dao;

    public final VideoCategoryCrossRef image;

    public ImageDeleteCallable(VideoDaoImpl videoDaoImpl, VideoCategoryCrossRef videoCategoryCrossRef) {
        this.dao = videoDaoImpl;
        this.image = videoCategoryCrossRef;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            // An exception from the insert skips the success mark, so endTransaction in the
            // finally block rolls this insert back and the exception propagates to the caller.
            this.dao.videoCategoryInserter.insert(this.image);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
