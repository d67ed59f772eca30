package app.recipe.dao;

import app.cookbook.entity.RecipesModeratedEntity;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipeModeratedInsertion extends h_2 {
    public RecipeModeratedInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // Only the id is written; an id clashing on a key replaces the row.
        return "INSERT OR REPLACE INTO `recipes_moderated` (`id`) VALUES (?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        sqLiteStatement.B(((RecipesModeratedEntity) item).id, 1);
    }
}
