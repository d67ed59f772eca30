/*
 * Insertion adapter that links a moderated group to a highlight in videos_moderated_cross, using
 * INSERT OR REPLACE; loadModeratedHighlights joins through these rows.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.VideosModeratedCrossRef;


public final class VideosModeratedCrossInserter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `videos_moderated_cross` (`videosModeratedId`,`highlightId`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        VideosModeratedCrossRef entity = (VideosModeratedCrossRef) item;
        // Both ids are primitive longs, so NULL is never bound here.
        statement.bindLong(1, entity.videosModeratedId);
        statement.bindLong(2, entity.highlightId);
    }

    public VideosModeratedCrossInserter(RoomDatabase database, int mode) {
        super(database);
    }
}
