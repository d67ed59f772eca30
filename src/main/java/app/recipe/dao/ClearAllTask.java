/*
 * Deletes or updates rows by running the VideoDaoImpl's shared trimRecentSearchesStatement once,
 * with no arguments bound, inside a database transaction. It borrows the compiled statement from
 * the dao, returns Unit when done and hands the statement back on every exit once it has been
 * acquired.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;

public final class ClearAllTask implements Callable {
    public final VideoDaoImpl dao;

    public ClearAllTask(VideoDaoImpl videoDaoImpl) {
        dao = videoDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedStatementPool = dao.trimRecentSearchesStatement;
        RoomDatabase databaseHandle = dao.database;
        SupportSQLiteStatement acquire = sharedStatementPool.acquire();
        try {
            databaseHandle.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                databaseHandle.setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                // endTransaction runs on both the normal path and the catch path. Because
                // setTransactionSuccessful ran first on the normal path, the change is committed;
                // if executeUpdateDelete throws, the change is rolled back.
                databaseHandle.endTransaction();
                return unit;
            } catch (Throwable th) {
                databaseHandle.endTransaction();
                throw th;
            }
        } finally {
            // Releasing the statement in finally returns it to the SharedSQLiteStatement even when
            // the transaction throws, so the next caller can acquire it again.
            sharedStatementPool.release(acquire);
        }
    }
}
