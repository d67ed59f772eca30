/*
 * Deletes or updates rows by running the VideoDaoImpl's shared deleteHighlightStatement with the
 * given id bound as its only parameter, inside a transaction. It returns Unit on success and
 * always gives the borrowed statement back.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;

public final class DeleteByIdTask implements Callable {
    public final VideoDaoImpl dao;
    public final int id;

    public DeleteByIdTask(VideoDaoImpl videoDaoImpl, int i) {
        dao = videoDaoImpl;
        id = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VideoDaoImpl videoDaoImpl = dao;
        SharedSQLiteStatement sharedStatementPool = videoDaoImpl.deleteHighlightStatement;
        RoomDatabase databaseHandle = videoDaoImpl.database;
        SupportSQLiteStatement acquire = sharedStatementPool.acquire();
        // Parameter indexes start at 1 in SQLite, and the int id widens to a long here, so an id
        // of 42 binds as 42L. Binding happens before beginTransaction, so a binding failure never
        // opens a transaction.
        acquire.bindLong(1, id);
        try {
            databaseHandle.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                databaseHandle.setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                databaseHandle.endTransaction();
                return unit;
            } catch (Throwable th) {
                databaseHandle.endTransaction();
                throw th;
            }
        } finally {
            // The statement is released whether the update commits or throws.
            sharedStatementPool.release(acquire);
        }
    }
}
