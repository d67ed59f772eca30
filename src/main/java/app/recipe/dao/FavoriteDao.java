package app.recipe.dao;

import android.database.Cursor;
import app.convert.TypeConvertersKt;
import app.cookbook.entity.FavoriteEntity;
import coroutine.CoroutineRoom;
import java.util.concurrent.Callable;
import storage.DatabaseHandle;
import storage.EntityAdapter;
import storage.SqlQuery;
import dbutil.CursorColumnUtil;
import dbutil.CursorQueryUtil;
import sqlite.SqlStatement;
import flow.Flow;

/**
 * Reads and writes the favorite table. Each write runs in its own transaction through
 * CoroutineRoom.
 */
public final class FavoriteDao implements SuggestionDao {
    public final DatabaseHandle database;

    public final FavoriteDeleteAdapter deleteAdapter;

    public final EntityAdapter insertAdapter;
    public final TypeConvertersKt converter = new TypeConvertersKt();

    public FavoriteDao(DatabaseHandle databaseHandle) {
        this.database = databaseHandle;
        this.insertAdapter = new EntityAdapter(databaseHandle, 1) {
            @Override // storage.EntityAdapter
            public final String createQuery() {
                // OR ABORT makes a conflicting insert fail the statement instead of replacing or
                // skipping the existing row.
                return "INSERT OR ABORT INTO `favorite` (`id`,`createdDate`) VALUES (?,?)";
            }

            @Override // storage.EntityAdapter
            public final void bind(SqlStatement sqlStatement, Object obj) {
                FavoriteEntity favoriteEntity = (FavoriteEntity) obj;
                String str2 = favoriteEntity.id;
                if (str2 == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(str2, 1);
                }
                FavoriteDao.this.converter.getClass();
                // createdDate is stored as epoch seconds. A null conversion result is stored as
                // NULL.
                Long epochSeconds = TypeConvertersKt.toEpochSeconds(favoriteEntity.createdDate);
                if (epochSeconds == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindLong(epochSeconds, 2);
                }
            }
        };
        this.deleteAdapter = new FavoriteDeleteAdapter(databaseHandle, 0);
    }

    @Override // app.recipe.dao.SuggestionDao
    public final Object deleteSuggestion(FavoriteEntity favoriteEntity, SuspendContinuation continuation) {
        return CoroutineRoom.execute(this.database, new FavoriteDeleteCallable(this, favoriteEntity), continuation);
    }

    @Override // app.recipe.dao.SuggestionDao
    public final Flow<FavoriteEntity> observeSuggestions(String str) {
        // Only the first matching row is read, so each emission is one entity or null.
        SqlQuery sqlQueryAcquire = SqlQuery.acquire("SELECT * FROM favorite WHERE id = ?", 1);
        // A null id binds NULL, and "id = NULL" matches no row, so the flow then yields null.
        if (str == null) {
            sqlQueryAcquire.bindNull(1);
        } else {
            sqlQueryAcquire.bindString(str, 1);
        }
        // The flow runs the query again when this table changes.
        String[] strArr = {"favorite"};
        return CoroutineRoom.createFlow(this.database, strArr, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                FavoriteEntity favoriteEntity;
                DatabaseHandle databaseHandle = FavoriteDao.this.database;
                SqlQuery sqlQuery = sqlQueryAcquire;
                Cursor cursorQuery = CursorQueryUtil.query(databaseHandle, sqlQuery, false);
                try {
                    // Columns are looked up by name because the query selects *.
                    int columnIndex = CursorColumnUtil.getColumnIndex(cursorQuery, "id");
                    int columnIndex2 = CursorColumnUtil.getColumnIndex(cursorQuery, "createdDate");
                    if (cursorQuery.moveToFirst()) {
                        String string = cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex);
                        Long lValueOf = cursorQuery.isNull(columnIndex2) ? null : Long.valueOf(cursorQuery.getLong(columnIndex2));
                        FavoriteDao.this.converter.getClass();
                        favoriteEntity = new FavoriteEntity(string, TypeConvertersKt.toOffsetDateTime(lValueOf));
                    } else {
                        favoriteEntity = null;
                    }
                    // The cursor is closed on both the normal path and the failing path.
                    cursorQuery.close();
                    return favoriteEntity;
                } catch (Throwable th) {
                    cursorQuery.close();
                    throw th;
                }
            }

            @Override
            public final void finalize() {
                sqlQueryAcquire.release();
            }
        });
    }

    @Override // app.recipe.dao.SuggestionDao
    public final Object insertSuggestion(FavoriteEntity favoriteEntity, SuspendContinuation continuation) {
        return CoroutineRoom.execute(this.database, new FavoriteInsertCallable(this, favoriteEntity), continuation);
    }
}
