package app.recipe.dao;

import app.cookbook.entity.FavoriteEntity;
import storage.DatabaseHandle;
import storage.EntityAdapter;
import sqlite.SqlStatement;

/**
 * Deletes one favorite row by id. A null id binds NULL, so nothing is deleted.
 */
public final class FavoriteDeleteAdapter extends EntityAdapter {
    public FavoriteDeleteAdapter(DatabaseHandle databaseHandle, int i) {
        super(databaseHandle, i);
    }

    @Override // storage.EntityAdapter
    public final String createQuery() {
        return "DELETE FROM `favorite` WHERE `id` = ?";
    }

    @Override // storage.EntityAdapter
    public final void bind(SqlStatement sqlStatement, Object obj) {
        // Only id is bound, so no other field of the entity affects which row is deleted.
        String str2 = ((FavoriteEntity) obj).id;
        if (str2 == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(str2, 1);
        }
    }
}
