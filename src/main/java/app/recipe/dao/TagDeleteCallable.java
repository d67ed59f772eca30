/*
 * Inserts one VideoRelatedVideo through VideoDaoImpl's videoRelatedVideoInserter within a
 * transaction and returns Unit.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.VideoRelatedVideo;
import java.util.concurrent.Callable;

public final class TagDeleteCallable implements Callable {
    public final VideoDaoImpl dao;

    public final VideoRelatedVideo tag;

    public TagDeleteCallable(VideoDaoImpl videoDaoImpl, VideoRelatedVideo videoRelatedVideo) {
        this.dao = videoDaoImpl;
        this.tag = videoRelatedVideo;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            // If this insert throws, the success mark is skipped, the finally block rolls the
            // transaction back and the exception reaches the caller.
            this.dao.videoRelatedVideoInserter.insert(this.tag);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
