package app.recipe.dao;

import app.cookbook.entity.RecipeCategoryCrossRef;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipeCategoryCrossInsertion extends h_2 {
    public RecipeCategoryCrossInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // A pair clashing on a key replaces the existing row instead of failing.
        return "INSERT OR REPLACE INTO `recipe_category_cross` (`recipeId`,`categoryId`) VALUES (?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipeCategoryCrossRef entity = (RecipeCategoryCrossRef) item;
        // Each id has its own null branch, so either side of the pair may be stored as NULL.
        if (entity.recipeId == null) {
            sqLiteStatement.g0(1);
        } else {
            sqLiteStatement.P(entity.recipeId, 1);
        }
        if (entity.categoryId == null) {
            sqLiteStatement.g0(2);
        } else {
            sqLiteStatement.P(entity.categoryId, 2);
        }
    }
}
