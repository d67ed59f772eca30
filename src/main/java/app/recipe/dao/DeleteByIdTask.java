package app.recipe.dao;

import database.DatabaseHandle;
import database.SharedStatementPool;
import jh.n_2;
import statement.SqlStatement;

import java.util.concurrent.Callable;

/**
 * Deletes by id with the pooled deleteHighlightStatement inside its own transaction.
 */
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
        SharedStatementPool sharedStatementPool = videoDaoImpl.deleteHighlightStatement;
        DatabaseHandle databaseHandle = videoDaoImpl.database;
        // The statement is acquired and bound before the transaction opens. The outer finally
        // always returns it to the pool, including when the delete throws.
        SqlStatement acquire = sharedStatementPool.acquire();
        acquire.bindLong(id, 1);
        try {
            databaseHandle.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Reached only after the delete returns. If the delete throws, endTransaction runs
                // without this mark.
                databaseHandle.setTransactionSuccessful();
                n_2 unit = n_2.a;
                databaseHandle.endTransaction();
                return unit;
            } catch (Throwable th) {
                databaseHandle.endTransaction();
                throw th;
            }
        } finally {
            sharedStatementPool.release(acquire);
        }
    }
}
