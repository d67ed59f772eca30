/*
 * Reusable statement that deletes every video_recent_search row except the ten with the latest
 * saved values, which caps that table at ten rows.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class TrimRecentSearchesStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM video_recent_search WHERE id NOT IN (SELECT id FROM video_recent_search ORDER BY saved DESC Limit 10)";
    }

    public TrimRecentSearchesStatement(RoomDatabase database) {
        super(database);
    }
}
