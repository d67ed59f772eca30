package app.recipe.dao;

import app.cookbook.entity.VideoCategoryCrossRef;

import database.DatabaseHandle;
import database.InsertionAdapter;
import sqlite.SqlStatement;

/**
 * Writes a video-to-category link. If the pair collides with an existing key, OR IGNORE leaves the
 * stored row, so repeated saves add no duplicate.
 */
public final class VideoCategoryInserter extends InsertionAdapter {
    @Override
    public String createSql() {
        return "INSERT OR IGNORE INTO `video_category_cross` (`videoId`,`categoryId`) VALUES (?,?)";
    }

    @Override
    public void bind(SqlStatement statement, Object item) {
        VideoCategoryCrossRef entity = (VideoCategoryCrossRef) item;
        if (entity.videoId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(entity.videoId, 1);
        }

        if (entity.categoryId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(entity.categoryId, 2);
        }
    }

    public VideoCategoryInserter(DatabaseHandle database, int mode) {
        super(database, mode);
    }
}
