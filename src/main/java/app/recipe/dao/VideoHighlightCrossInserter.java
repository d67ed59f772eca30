package app.recipe.dao;

import app.cookbook.entity.VideoHighlightCrossRef;

import database.DatabaseHandle;
import database.InsertionAdapter;
import sqlite.SqlStatement;

/**
 * Links a highlight to a video. On conflict the existing link row is replaced.
 */
public final class VideoHighlightCrossInserter extends InsertionAdapter {
    @Override
    public String createSql() {
        return "INSERT OR REPLACE INTO `video_highlight_cross` (`highlightId`,`videoId`) VALUES (?,?)";
    }

    @Override
    public void bind(SqlStatement statement, Object item) {
        VideoHighlightCrossRef entity = (VideoHighlightCrossRef) item;
        statement.bindLong(entity.highlightId, 1);

        if (entity.videoId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(entity.videoId, 2);
        }
    }

    public VideoHighlightCrossInserter(DatabaseHandle database, int mode) {
        super(database, mode);
    }
}
