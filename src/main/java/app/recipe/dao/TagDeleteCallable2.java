/*
 * Inserts one VideosModeratedCrossRef through VideoDaoImpl's videosModeratedCrossInserter inside a
 * transaction and returns the new row id as a Long.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.VideosModeratedCrossRef;
import java.util.concurrent.Callable;

public final class TagDeleteCallable2 implements Callable {
    public final VideoDaoImpl dao;

    public final VideosModeratedCrossRef tag;

    public TagDeleteCallable2(VideoDaoImpl videoDaoImpl, VideosModeratedCrossRef videosModeratedCrossRef) {
        this.dao = videoDaoImpl;
        this.tag = videosModeratedCrossRef;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long insertAndReturnId;
        RoomDatabase databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            // The id lands in a local declared before the try so it is available after the
            // transaction has ended.
            insertAndReturnId = this.dao.videosModeratedCrossInserter.insertAndReturnId(this.tag);
            databaseHandle.setTransactionSuccessful();
        } finally {
            databaseHandle.endTransaction();
        }
        // Only reached after a committed insert; a failed insert rolls back and rethrows instead.
        return insertAndReturnId;
    }
}
