/*
 * Insertion adapter that links a highlight to a video in video_highlight_cross. INSERT OR REPLACE
 * replaces a conflicting link row instead of failing, and loadHighlightVideos reads these links
 * back.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.VideoHighlightCrossRef;


public final class VideoHighlightCrossInserter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `video_highlight_cross` (`highlightId`,`videoId`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        VideoHighlightCrossRef entity = (VideoHighlightCrossRef) item;
        // highlightId is a primitive long and is always bound; only videoId can bind NULL.
        statement.bindLong(1, entity.highlightId);

        if (entity.videoId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.videoId);
        }
    }

    public VideoHighlightCrossInserter(RoomDatabase database, int mode) {
        super(database);
    }
}
