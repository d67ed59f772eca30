/*
 * Executes the statement held in RecipeDao2's recentSearchTrimQuery once inside a transaction and
 * returns Unit. The statement comes from a shared pool, so it is acquired before the transaction
 * and released after it ends.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class TransactionRunCallable implements Callable {
    public final RecipeDao2 database;

    public TransactionRunCallable(RecipeDao2 recipeDao2) {
        this.database = recipeDao2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement statementPool = this.database.recentSearchTrimQuery;
        RoomDatabase databaseHandle = this.database.database;
        // Acquired outside the transaction; the outer finally returns it to the pool even if
        // beginTransaction itself throws.
        SupportSQLiteStatement sqlStatementAcquire = statementPool.acquire();
        try {
            databaseHandle.beginTransaction();
            try {
                sqlStatementAcquire.execute();
                // Marked only after execute returns, so a failing statement leaves the transaction
                // unmarked and endTransaction rolls it back.
                databaseHandle.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                databaseHandle.endTransaction();
            }
        } finally {
            // Release comes after endTransaction, so the statement goes back to the pool only once
            // the transaction has been committed or rolled back.
            statementPool.release(sqlStatementAcquire);
        }
    }
}
