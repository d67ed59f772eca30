package app.recipe.dao;

import app.cookbook.entity.VideoHighlightEntity;

import database.DatabaseHandle;
import database.InsertionAdapter;
import sqlite.SqlStatement;

/**
 * Writes a highlight. OR REPLACE overwrites headline and postText of an existing id, and nulls
 * clear them.
 */
public final class VideoHighlightInserter extends InsertionAdapter {
    @Override
    public String createSql() {
        return "INSERT OR REPLACE INTO `video_highlight` (`id`,`headline`,`postText`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SqlStatement statement, Object item) {
        VideoHighlightEntity entity = (VideoHighlightEntity) item;
        // The id is a primitive long, so it is always bound and never NULL.
        statement.bindLong(entity.id, 1);

        if (entity.headline == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(entity.headline, 2);
        }

        if (entity.postText == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(entity.postText, 3);
        }
    }

    public VideoHighlightInserter(DatabaseHandle database, int mode) {
        super(database, mode);
    }
}
