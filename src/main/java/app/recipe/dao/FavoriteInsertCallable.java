/*
 * Inserts a single FavoriteEntity through FavoriteDao's insertAdapter inside a transaction and
 * returns Unit, for use with CoroutinesRoom.execute.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.FavoriteEntity;
import java.util.concurrent.Callable;

public final class FavoriteInsertCallable implements Callable {
    public final FavoriteDao dao;

    public final FavoriteEntity favorite;

    public FavoriteInsertCallable(FavoriteDao favoriteDao, FavoriteEntity favoriteEntity) {
        this.dao = favoriteDao;
        this.favorite = favoriteEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase databaseHandle = this.dao.database;
        databaseHandle.beginTransaction();
        try {
            // Uses the INSERT OR ABORT statement, so a conflicting row throws here and skips the
            // success mark below, rolling the transaction back.
            this.dao.insertAdapter.insert(this.favorite);
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
