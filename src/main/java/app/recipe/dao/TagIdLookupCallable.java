/*
 * Inserts one VideosModeratedEntity through VideoDaoImpl's videosModeratedInserter inside a
 * transaction and returns the new row id as a Long.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.VideosModeratedEntity;
import java.util.concurrent.Callable;

public final class TagIdLookupCallable implements Callable {
    public final VideoDaoImpl dao;

    public final VideosModeratedEntity tag;

    public TagIdLookupCallable(VideoDaoImpl videoDaoImpl, VideosModeratedEntity videosModeratedEntity) {
        this.dao = videoDaoImpl;
        this.tag = videosModeratedEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long insertAndReturnId;
        RoomDatabase databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            // insertAndReturnId yields the rowid of the inserted row, held in a local so it
            // outlives the try block.
            insertAndReturnId = this.dao.videosModeratedInserter.insertAndReturnId(this.tag);
            databaseHandle.setTransactionSuccessful();
        } finally {
            databaseHandle.endTransaction();
        }
        // Returned only once endTransaction has committed; an insert failure rolls back and
        // propagates instead.
        return insertAndReturnId;
    }
}
