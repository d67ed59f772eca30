/*
 * Holds the reusable SQL that deletes the video_highlight row whose id equals the single bound
 * argument.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class DeleteHighlightStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM video_highlight WHERE id == ?";
    }

    public DeleteHighlightStatement(RoomDatabase database) {
        super(database);
    }
}
