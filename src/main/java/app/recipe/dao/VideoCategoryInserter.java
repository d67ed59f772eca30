/*
 * Insertion adapter that links a video to a category in video_category_cross. INSERT OR IGNORE
 * means a pair that hits a constraint conflict is dropped and the stored row is kept.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.VideoCategoryCrossRef;


public final class VideoCategoryInserter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `video_category_cross` (`videoId`,`categoryId`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        // Binds videoId to placeholder 1 and categoryId to placeholder 2, matching the column list
        // order; a null id binds SQL NULL.
        VideoCategoryCrossRef entity = (VideoCategoryCrossRef) item;
        if (entity.videoId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.videoId);
        }

        if (entity.categoryId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.categoryId);
        }
    }

    public VideoCategoryInserter(RoomDatabase database, int mode) {
        super(database);
    }
}
