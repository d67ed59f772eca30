/*
 * Deletes every ingredient row whose id is in the given list of String ids, using the database
 * held by IngredientDaoImpl. call() builds one IN statement with a placeholder per id and binds
 * the ids in list order from position 1. It runs the statement in a transaction and returns
 * Kotlin's Unit.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteIngredientsByIdCallable implements Callable {
    public final IngredientDaoImpl database;
    public final List ids;

    public DeleteIngredientsByIdCallable(IngredientDaoImpl ingredientDaoImpl, List list) {
        this.database = ingredientDaoImpl;
        this.ids = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder builder = StringUtil.newStringBuilder().append("DELETE FROM ingredient WHERE id IN (");
        List ids = this.ids;
        // Append one placeholder per id
        StringUtil.appendPlaceholders(builder, ids.size());
        // With ids ["a", "b"] the text is "DELETE FROM ingredient WHERE id IN (?,?)", and "a" and
        // "b" bind to positions 1 and 2.
        String sql = builder.append(")").toString();
        IngredientDaoImpl ingredientDaoImpl = this.database;
        SupportSQLiteStatement statement = ingredientDaoImpl.database.compileStatement(sql);
        int index = 1;
        for (String id : (List<String>) ids) {
            // A null id binds as SQL NULL, which matches no row under IN.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        RoomDatabase handle = ingredientDaoImpl.database;
        handle.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is never reached, so endTransaction undoes
            // the delete.
            statement.executeUpdateDelete();
            handle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            handle.endTransaction();
        }
    }
}
