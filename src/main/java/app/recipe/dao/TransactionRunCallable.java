package app.recipe.dao;

import java.util.concurrent.Callable;
import core.Unit;
import storage.DatabaseHandle;
import storage.StatementPool;
import sqlite.SqlStatement;

/**
 * Runs the pooled statement once inside a transaction and returns Unit.
 */
public final class TransactionRunCallable implements Callable {
    public final RecipeDao2 database;

    public TransactionRunCallable(RecipeDao2 recipeDao2) {
        this.database = recipeDao2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StatementPool statementPool = this.database.statementPool;
        DatabaseHandle databaseHandle = this.database.database;
        // The statement is acquired before the transaction starts. The outer finally returns it to
        // the pool even if beginTransaction or execute throws.
        SqlStatement sqlStatementAcquire = statementPool.acquire();
        try {
            databaseHandle.beginTransaction();
            try {
                sqlStatementAcquire.execute();
                databaseHandle.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                databaseHandle.endTransaction();
            }
        } finally {
            statementPool.release(sqlStatementAcquire);
        }
    }
}
