/*
 * Insertion adapter that links a video to another video in video_related_video. INSERT OR IGNORE
 * keeps the stored row on a conflict, and loadRelatedVideos reads relatedVideoId back joined to
 * video.id.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.VideoRelatedVideo;


public final class VideoRelatedVideoInserter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `video_related_video` (`videoId`,`relatedVideoId`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        // videoId fills placeholder 1 and relatedVideoId fills placeholder 2; either one binds
        // NULL when null.
        VideoRelatedVideo entity = (VideoRelatedVideo) item;
        if (entity.videoId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.videoId);
        }

        if (entity.relatedVideoId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.relatedVideoId);
        }
    }

    public VideoRelatedVideoInserter(RoomDatabase database, int mode) {
        super(database);
    }
}
