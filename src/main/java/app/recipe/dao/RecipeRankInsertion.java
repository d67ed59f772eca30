package app.recipe.dao;

import app.cookbook.entity.RecipeRank;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipeRankInsertion extends h_2 {
    public RecipeRankInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // No nullif on id, so 0 is kept as 0; a key clash replaces the row.
        return "INSERT OR REPLACE INTO `recipe_rank` (`id`,`rank`) VALUES (?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipeRank entity = (RecipeRank) item;
        sqLiteStatement.B(entity.id, 1);
        sqLiteStatement.B(entity.rank, 2);
    }
}
