package app.recipe.dao;

import app.cookbook.entity.RecipesModeratedCrossRef;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipesModeratedCrossInsertion extends h_2 {
    public RecipesModeratedCrossInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // A pair clashing on a key replaces the existing row instead of failing.
        return "INSERT OR REPLACE INTO `recipes_moderated_cross` (`recipesModeratedId`,`highlightId`) VALUES (?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipesModeratedCrossRef entity = (RecipesModeratedCrossRef) item;
        // Both ids are bound with no null branch and no nullif, so 0 is stored as 0.
        sqLiteStatement.B(entity.recipesModeratedId, 1);
        sqLiteStatement.B(entity.highlightId, 2);
    }
}
