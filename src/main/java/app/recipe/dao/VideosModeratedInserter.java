/*
 * Insertion adapter that writes a videos_moderated row holding only its id and replaces a
 * conflicting row; observeListById queries this table by id.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.VideosModeratedEntity;


public final class VideosModeratedInserter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `videos_moderated` (`id`) VALUES (?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        // The item is cast to VideosModeratedEntity, so any other type throws ClassCastException.
        statement.bindLong(1, ((VideosModeratedEntity) item).id);
    }

    public VideosModeratedInserter(RoomDatabase database, int mode) {
        super(database);
    }
}
