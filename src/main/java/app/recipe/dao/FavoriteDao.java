/*
 * Room data access for the favorite table: one row per id with an optional creation date stored as
 * epoch seconds. Writes go through insertAdapter and deleteAdapter, each wrapped in a
 * FavoriteInsertCallable or FavoriteDeleteCallable that CoroutinesRoom.execute runs as a
 * suspending transaction. Reads bind a single-row lookup by id and return a Flow that reruns the
 * query whenever the favorite table changes. The Converters field is shared by the binding and
 * reading code to turn dates into seconds and back.
 */
package app.recipe.dao;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import app.convert.Converters;
import app.convert.TypeConvertersKt;
import androidx.room.EntityInsertionAdapter;
import app.cookbook.entity.FavoriteEntity;
import java.util.concurrent.Callable;

public final class FavoriteDao implements SuggestionDao {
    public final RoomDatabase database;

    public final FavoriteDeleteAdapter deleteAdapter;

    public final EntityInsertionAdapter insertAdapter;
    public final Converters converter = new Converters();

    public FavoriteDao(RoomDatabase databaseHandle) {
        this.database = databaseHandle;
        this.insertAdapter = new EntityInsertionAdapter(databaseHandle) {
            @Override // storage.EntityAdapter
            public final String createQuery() {
                // OR ABORT makes a row that breaks a uniqueness constraint fail the statement with
                // an exception instead of replacing the existing row; the two placeholders are
                // filled by bind below in column order.
                return "INSERT OR ABORT INTO `favorite` (`id`,`createdDate`) VALUES (?,?)";
            }

            @Override // storage.EntityAdapter
            public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
                FavoriteEntity favoriteEntity = (FavoriteEntity) obj;
                String str2 = favoriteEntity.id;
                // A null id is bound as SQL NULL rather than skipped, so placeholder 1 is set on
                // both branches before execution.
                if (str2 == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, str2);
                }
                FavoriteDao.this.converter.getClass();
                // The date is stored as a Long count of seconds; when the conversion gives null,
                // column 2 gets NULL, and observeSuggestions hands that nullable Long to
                // toOffsetDateTime on the way back.
                Long epochSeconds = TypeConvertersKt.toEpochSeconds(favoriteEntity.createdDate);
                if (epochSeconds == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindLong(2, epochSeconds);
                }
            }
        };
        this.deleteAdapter = new FavoriteDeleteAdapter(databaseHandle, 0);
    }

    @Override // app.recipe.dao.SuggestionDao
    public final Object deleteSuggestion(FavoriteEntity favoriteEntity, Continuation continuation) {
        // The true flag has Room run the callable in its transaction context; the suspending call
        // completes with the Unit the callable returns once the row is deleted.
        return CoroutinesRoom.execute(this.database, true, new FavoriteDeleteCallable(this, favoriteEntity), continuation);
    }

    @Override // app.recipe.dao.SuggestionDao
    public final Flow<FavoriteEntity> observeSuggestions(String str) {
        // The query is taken from Room's pool and bound once per observeSuggestions call, before
        // the Flow exists; every later emission reuses this same bound query.
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE id = ?", 1);
        if (str == null) {
            sqlQueryAcquire.bindNull(1);
        } else {
            sqlQueryAcquire.bindString(1, str);
        }
        // Table names the Flow watches: a committed change to favorite makes Room run the callable
        // again and emit a fresh result.
        String[] strArr = {"favorite"};
        return CoroutinesRoom.createFlow(this.database, false, strArr, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                FavoriteEntity favoriteEntity;
                RoomDatabase databaseHandle = FavoriteDao.this.database;
                RoomSQLiteQuery sqlQuery = sqlQueryAcquire;
                // The cursor is closed on both the normal path and the exception path below, so a
                // failing read does not leak it.
                Cursor cursorQuery = DBUtil.query(databaseHandle, sqlQuery, false, null);
                try {
                    // Columns are looked up by name because SELECT * does not fix their order.
                    int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(cursorQuery, "createdDate");
                    // Only the first row is read; with no matching id the Flow emits null rather
                    // than throwing.
                    if (cursorQuery.moveToFirst()) {
                        String string = cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex);
                        // isNull is checked first so a stored NULL date reaches the converter as
                        // null instead of as a number.
                        Long lValueOf = cursorQuery.isNull(columnIndex2) ? null : Long.valueOf(cursorQuery.getLong(columnIndex2));
                        FavoriteDao.this.converter.getClass();
                        favoriteEntity = new FavoriteEntity(string, TypeConvertersKt.toOffsetDateTime(lValueOf));
                    } else {
                        favoriteEntity = null;
                    }
                    cursorQuery.close();
                    return favoriteEntity;
                } catch (Throwable th) {
                    cursorQuery.close();
                    throw th;
                }
            }

            @Override
            public final void finalize() {
                // The pooled query is released only when this callable is finalized, because the
                // Flow may rerun call() any number of times and needs the bound query until then.
                sqlQueryAcquire.release();
            }
        });
    }

    @Override // app.recipe.dao.SuggestionDao
    public final Object insertSuggestion(FavoriteEntity favoriteEntity, Continuation continuation) {
        // Runs FavoriteInsertCallable through the same transactional path as deleteSuggestion; an
        // insert that aborts on a conflict surfaces as an exception from the suspending call.
        return CoroutinesRoom.execute(this.database, true, new FavoriteInsertCallable(this, favoriteEntity), continuation);
    }
}
