/*
 * Deletes recipe rows whose id is in a given list by building one DELETE statement with a
 * placeholder per id, binding the ids in list order and executing it in a transaction, then
 * returns Unit.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecipeDeleteByIdsCallable implements Callable {
    public final RecipeDao2 database;

    public final List ids;

    public RecipeDeleteByIdsCallable(RecipeDao2 recipeDao2, List arrayList) {
        this.database = recipeDao2;
        this.ids = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder sb = StringUtil.newStringBuilder().append("DELETE FROM recipe WHERE id IN (");
        // Adds one comma-separated ? per id; for the list ["a", "b"] the SQL becomes DELETE FROM
        // recipe WHERE id IN (?,?).
        StringUtil.appendPlaceholders(sb, this.ids.size());
        sb.append(")");
        RoomDatabase databaseHandle = this.database.database;
        SupportSQLiteStatement sqlStatementCompileStatement = databaseHandle.compileStatement(sb.toString());
        Iterator it = this.ids.iterator();
        // SQLite bind indexes start at 1, so the first id goes to placeholder 1 and the last to
        // placeholder ids.size().
        int i = 1;
        while (it.hasNext()) {
            String str = (String) it.next();
            // A null id binds NULL, which compares equal to nothing, so it deletes no row.
            if (str == null) {
                sqlStatementCompileStatement.bindNull(i);
            } else {
                sqlStatementCompileStatement.bindString(i, str);
            }
            i++;
        }
        // Compiling and binding happen before the transaction opens; only execute runs inside it,
        // and a failure there rolls the delete back.
        databaseHandle.beginTransaction();
        try {
            sqlStatementCompileStatement.execute();
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
        }
    }
}
