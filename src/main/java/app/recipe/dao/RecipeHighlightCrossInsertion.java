package app.recipe.dao;

import app.cookbook.entity.RecipeHighlightCrossRef;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipeHighlightCrossInsertion extends h_2 {
    public RecipeHighlightCrossInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // A pair clashing on a key replaces the existing row instead of failing the insert.
        return "INSERT OR REPLACE INTO `recipe_highlight_cross` (`highlightId`,`recipeId`) VALUES (?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipeHighlightCrossRef entity = (RecipeHighlightCrossRef) item;
        // highlightId is bound without a null branch; only recipeId can be written as NULL.
        sqLiteStatement.B(entity.highlightId, 1);
        if (entity.recipeId == null) {
            sqLiteStatement.g0(2);
        } else {
            sqLiteStatement.P(entity.recipeId, 2);
        }
    }
}
