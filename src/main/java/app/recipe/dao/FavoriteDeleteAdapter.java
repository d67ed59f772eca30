/*
 * Room deletion adapter for the favorite table that matches rows by id alone;
 * FavoriteDeleteCallable acquires its statement, binds the entity and executes it.
 */
package app.recipe.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.FavoriteEntity;

public final class FavoriteDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public FavoriteDeleteAdapter(RoomDatabase databaseHandle, int i) {
        super(databaseHandle);
    }

    @Override // storage.EntityAdapter
    public final String createQuery() {
        return "DELETE FROM `favorite` WHERE `id` = ?";
    }

    @Override // storage.EntityAdapter
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Only the id is bound, so other fields of the entity do not affect which row is removed;
        // a null id binds NULL, which equals no row, so nothing is deleted.
        String str2 = ((FavoriteEntity) obj).id;
        if (str2 == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, str2);
        }
    }
}
