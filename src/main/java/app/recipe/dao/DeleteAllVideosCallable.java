package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllVideosCallable implements Callable<Unit> {
    public final IngredientDaoImpl dao;

    public DeleteAllVideosCallable(IngredientDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() {
        SharedSQLiteStatement trimmer = dao.recentSearchTrimmer;
        RoomDatabase db = dao.database;
        // stmt is handed back through trimmer.release() in the outer finally, after k() in the inner
        // finally, whether t() succeeds or throws.
        final SupportSQLiteStatement stmt = trimmer.acquire();
        try {
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            trimmer.release(stmt);
        }
    }
}
