/*
 * Deletes every video_highlight row whose id is not in the given list. It builds the SQL with one
 * placeholder per id, binds the ids, and runs the delete inside a transaction that is always ended
 * in the finally.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteHighlightsNotInCallable implements Callable<Unit> {
    public final VideoDaoImpl dao;
    public final List<Long> ids;

    public DeleteHighlightsNotInCallable(VideoDaoImpl dao, List<Long> ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Unit call() {
        StringBuilder sb = StringUtil.newStringBuilder().append("DELETE FROM video_highlight WHERE id NOT IN (");
        // With ids [4, 9, 12] the SQL becomes DELETE FROM video_highlight WHERE id NOT IN (?,?,?).
        // With no ids, no placeholders are appended.
        StringUtil.appendPlaceholders(sb, this.ids.size());
        sb.append(")");
        String sql = sb.toString();

        VideoDaoImpl dao = this.dao;
        SupportSQLiteStatement statement = dao.database.compileStatement(sql);

        // SQLite parameters are numbered from 1, so index follows the list order of the
        // placeholders.
        int index = 1;
        for (Long id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }

        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only if the delete returns; if it throws, endTransaction runs without this
            // mark and the delete is rolled back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
