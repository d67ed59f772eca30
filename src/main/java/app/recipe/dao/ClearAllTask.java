package app.recipe.dao;

import database.DatabaseHandle;
import database.SharedStatementPool;
import jh.n_2;
import statement.SqlStatement;

import java.util.concurrent.Callable;

/**
 * Runs the dao's trimRecentSearchesStatement, with nothing bound, inside one transaction.
 */
public final class ClearAllTask implements Callable {
    public final VideoDaoImpl dao;

    public ClearAllTask(VideoDaoImpl videoDaoImpl) {
        dao = videoDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedStatementPool sharedStatementPool = dao.trimRecentSearchesStatement;
        DatabaseHandle databaseHandle = dao.database;
        // Acquired outside the try, so a failed acquire has nothing to release.
        SqlStatement acquire = sharedStatementPool.acquire();
        try {
            databaseHandle.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Reached only if the update returned. The catch ends the transaction without this
                // mark and rethrows.
                databaseHandle.setTransactionSuccessful();
                n_2 unit = n_2.a;
                databaseHandle.endTransaction();
                return unit;
            } catch (Throwable th) {
                databaseHandle.endTransaction();
                throw th;
            }
        } finally {
            // Always returns the statement to the pool, on success or failure.
            sharedStatementPool.release(acquire);
        }
    }
}
