package app.recipe.dao;

import app.cookbook.entity.VideosModeratedCrossRef;

import database.DatabaseHandle;
import database.InsertionAdapter;
import sqlite.SqlStatement;

/**
 * Links a moderated list to a highlight. Both ids are primitives and are always bound.
 */
public final class VideosModeratedCrossInserter extends InsertionAdapter {
    @Override
    public String createSql() {
        return "INSERT OR REPLACE INTO `videos_moderated_cross` (`videosModeratedId`,`highlightId`) VALUES (?,?)";
    }

    @Override
    public void bind(SqlStatement statement, Object item) {
        VideosModeratedCrossRef entity = (VideosModeratedCrossRef) item;
        statement.bindLong(entity.videosModeratedId, 1);
        statement.bindLong(entity.highlightId, 2);
    }

    public VideosModeratedCrossInserter(DatabaseHandle database, int mode) {
        super(database, mode);
    }
}
