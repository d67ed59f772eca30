package app.recipe.dao;

import app.cookbook.entity.VideosModeratedEntity;

import database.DatabaseHandle;
import database.InsertionAdapter;
import sqlite.SqlStatement;

/**
 * Writes only the moderated list's id. Its highlights are linked separately through
 * videos_moderated_cross.
 */
public final class VideosModeratedInserter extends InsertionAdapter {
    @Override
    public String createSql() {
        return "INSERT OR REPLACE INTO `videos_moderated` (`id`) VALUES (?)";
    }

    @Override
    public void bind(SqlStatement statement, Object item) {
        statement.bindLong(((VideosModeratedEntity) item).id, 1);
    }

    public VideosModeratedInserter(DatabaseHandle database, int mode) {
        super(database, mode);
    }
}
