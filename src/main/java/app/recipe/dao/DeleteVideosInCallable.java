/*
 * Deletes every video row whose string id is in the given list. The IN clause gets one placeholder
 * per id, the ids are bound in list order, and the delete runs inside a transaction that the
 * finally always ends.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteVideosInCallable implements Callable<Unit> {
    public final VideoDaoImpl dao;
    public final List<String> ids;

    public DeleteVideosInCallable(VideoDaoImpl dao, List<String> ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Unit call() {
        StringBuilder sb = StringUtil.newStringBuilder().append("DELETE FROM video WHERE id IN (");
        // For ids ["x", "y"] the SQL becomes DELETE FROM video WHERE id IN (?,?), with one ? per
        // list element.
        StringUtil.appendPlaceholders(sb, this.ids.size());
        sb.append(")");
        String sql = sb.toString();

        VideoDaoImpl dao = this.dao;
        SupportSQLiteStatement statement = dao.database.compileStatement(sql);

        // Parameters are 1-based, and each element takes the next index in iteration order.
        int index = 1;
        for (String id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }

        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Set only after the delete returns, so a failure rolls back the whole delete.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
