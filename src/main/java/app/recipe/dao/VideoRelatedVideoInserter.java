package app.recipe.dao;

import app.cookbook.entity.VideoRelatedVideo;

import database.DatabaseHandle;
import database.InsertionAdapter;
import sqlite.SqlStatement;

/**
 * Writes a link from videoId to relatedVideoId. The direction matters: loadRelatedVideos groups
 * the links by videoId.
 */
public final class VideoRelatedVideoInserter extends InsertionAdapter {
    @Override
    public String createSql() {
        return "INSERT OR IGNORE INTO `video_related_video` (`videoId`,`relatedVideoId`) VALUES (?,?)";
    }

    @Override
    public void bind(SqlStatement statement, Object item) {
        VideoRelatedVideo entity = (VideoRelatedVideo) item;
        if (entity.videoId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(entity.videoId, 1);
        }

        if (entity.relatedVideoId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(entity.relatedVideoId, 2);
        }
    }

    public VideoRelatedVideoInserter(DatabaseHandle database, int mode) {
        super(database, mode);
    }
}
