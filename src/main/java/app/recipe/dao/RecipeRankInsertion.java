/*
 * Binds a RecipeRank into an insert-or-replace on recipe_rank, writing its id and rank as two
 * longs.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipeRank;

public final class RecipeRankInsertion extends EntityInsertionAdapter {
    public RecipeRankInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Neither value passes through nullif, so an id of 0 is stored as 0. A conflicting row is
        // replaced by the new one.
        return "INSERT OR REPLACE INTO `recipe_rank` (`id`,`rank`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipeRank entity = (RecipeRank) item;
        sqLiteStatement.bindLong(1, entity.id);
        sqLiteStatement.bindLong(2, entity.rank);
    }
}
