/*
 * Deletes one favorite row as a Callable for CoroutinesRoom.execute, using FavoriteDao's shared
 * deleteAdapter statement inside a transaction on the DAO's database and returning Unit.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import app.cookbook.entity.FavoriteEntity;
import java.util.concurrent.Callable;

public final class FavoriteDeleteCallable implements Callable {
    public final FavoriteDao dao;

    public final FavoriteEntity favorite;

    public FavoriteDeleteCallable(FavoriteDao favoriteDao, FavoriteEntity favoriteEntity) {
        this.dao = favoriteDao;
        this.favorite = favoriteEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            FavoriteDeleteAdapter favoriteDeleteAdapter = this.dao.deleteAdapter;
            FavoriteEntity favoriteEntity = this.favorite;
            // The statement comes from the adapter's shared pool, so it must go back through
            // release on every path, which the success and catch branches both do.
            SupportSQLiteStatement sqlStatementAcquire = favoriteDeleteAdapter.acquire();
            try {
                favoriteDeleteAdapter.bind(sqlStatementAcquire, favoriteEntity);
                sqlStatementAcquire.execute();
                favoriteDeleteAdapter.release(sqlStatementAcquire);
                // Marked successful only after execute and release return; an exception before
                // this point leaves the transaction unmarked so endTransaction rolls it back.
                databaseHandle.setTransactionSuccessful();
                return Unit.INSTANCE;
            } catch (Throwable th) {
                favoriteDeleteAdapter.release(sqlStatementAcquire);
                throw th;
            }
        } finally {
            // Ends the transaction whether the inner block returned or rethrew, after the
            // statement has already been released.
            databaseHandle.endTransaction();
        }
    }
}
