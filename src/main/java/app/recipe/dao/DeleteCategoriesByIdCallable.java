/*
 * Deletes every category row whose id is in the given list, using one statement run in a
 * transaction on the database held by the RecipeDao2. call() builds the SQL with one placeholder
 * per id, binds the ids in list order and returns Kotlin's Unit, so the result carries no value.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteCategoriesByIdCallable implements Callable {
    public final RecipeDao2 database;
    public final List ids;

    public DeleteCategoriesByIdCallable(RecipeDao2 dao, List list) {
        this.database = dao;
        this.ids = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder builder = StringUtil.newStringBuilder().append("DELETE FROM category WHERE id IN (");
        List ids = this.ids;
        // Append one placeholder per id
        StringUtil.appendPlaceholders(builder, ids.size());
        // With three ids the text becomes "DELETE FROM category WHERE id IN (?,?,?)". Placeholders
        // are numbered from 1, which is why index starts at 1 below.
        String sql = builder.append(")").toString();
        RecipeDao2 recipeDao2 = this.database;
        SupportSQLiteStatement statement = recipeDao2.database.compileStatement(sql);
        int index = 1;
        for (String id : (List<String>) ids) {
            // A null id is bound as SQL NULL, and under IN a NULL matches no row.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        RoomDatabase handle = recipeDao2.database;
        handle.beginTransaction();
        try {
            // If the delete throws, setTransactionSuccessful is skipped, so endTransaction in the
            // finally block rolls the delete back.
            statement.executeUpdateDelete();
            handle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            handle.endTransaction();
        }
    }
}
