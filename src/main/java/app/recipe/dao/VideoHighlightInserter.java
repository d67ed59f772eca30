/*
 * Insertion adapter for video_highlight rows (id, headline, postText). INSERT OR REPLACE makes
 * writing a highlight that conflicts with a stored one overwrite it. loadHighlights and
 * loadModeratedHighlights read these rows back by id.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.VideoHighlightEntity;


public final class VideoHighlightInserter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `video_highlight` (`id`,`headline`,`postText`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        VideoHighlightEntity entity = (VideoHighlightEntity) item;
        // The id is a primitive long and is bound directly; the two text columns bind NULL when
        // absent.
        statement.bindLong(1, entity.id);

        if (entity.headline == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.headline);
        }

        if (entity.postText == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.postText);
        }
    }

    public VideoHighlightInserter(RoomDatabase database, int mode) {
        super(database);
    }
}
