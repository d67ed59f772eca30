/*
 * Binds a KeywordSoundExEntity into an insert-or-replace on keyword_soundex, writing id, keyword
 * and soundEx in that column order.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.KeywordSoundExEntity;

public final class KeywordSoundexInsertion extends EntityInsertionAdapter {
    public KeywordSoundexInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity still holding 0 does not store a literal
        // 0. A conflicting row is replaced.
        return "INSERT OR REPLACE INTO `keyword_soundex` (`id`,`keyword`,`soundEx`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final KeywordSoundExEntity entity = (KeywordSoundExEntity) item;
        sqLiteStatement.bindLong(1, entity.id);
        // Android's bindString rejects null, so a missing keyword or soundEx is bound with
        // bindNull.
        if (entity.keyword == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, entity.keyword);
        }
        if (entity.soundEx == null) {
            sqLiteStatement.bindNull(3);
        } else {
            sqLiteStatement.bindString(3, entity.soundEx);
        }
    }
}
