package app.recipe.dao;

import database.DatabaseHandle;
import database.SharedStatement;

/**
 * Removes one highlight by id. The compiled statement is shared, so it is reused across calls.
 */
public final class DeleteHighlightStatement extends SharedStatement {
    @Override
    public String createSql() {
        return "DELETE FROM video_highlight WHERE id == ?";
    }

    public DeleteHighlightStatement(DatabaseHandle database) {
        super(database);
    }
}
