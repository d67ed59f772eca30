/*
 * Deletes every recipe_highlight row whose id is not in the given list of Long ids. It runs one
 * statement in a transaction on the RecipeDao2 database and returns Kotlin's Unit.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteHighlightsNotInCallable2 implements Callable {
    public final RecipeDao2 database;
    public final List ids;

    public DeleteHighlightsNotInCallable2(RecipeDao2 dao, List list) {
        this.database = dao;
        this.ids = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder builder = StringUtil.newStringBuilder().append("DELETE FROM recipe_highlight WHERE id NOT IN (");
        List ids = this.ids;
        // Append one placeholder per id
        StringUtil.appendPlaceholders(builder, ids.size());
        // Two ids give "DELETE FROM recipe_highlight WHERE id NOT IN (?,?)", with the ids bound at
        // positions 1 and 2.
        String sql = builder.append(")").toString();
        RecipeDao2 recipeDao2 = this.database;
        SupportSQLiteStatement statement = recipeDao2.database.compileStatement(sql);
        int index = 1;
        for (Long id : (List<Long>) ids) {
            // Under SQL's three-valued logic, a NULL in a NOT IN list makes the test unknown for
            // every unmatched row. So when any id is null, no row is deleted.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        RoomDatabase handle = recipeDao2.database;
        handle.beginTransaction();
        try {
            // A throw here skips setTransactionSuccessful, and endTransaction then rolls the
            // delete back.
            statement.executeUpdateDelete();
            handle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            handle.endTransaction();
        }
    }
}
