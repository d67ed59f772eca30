package app.recipe.dao;

import m5.t_2;
import m5.y_2;

public final class RecipeProgressDeleteQuery extends y_2 {
    public RecipeProgressDeleteQuery(final t_2 __db) {
        super(__db);
    }

    @Override
    public String b() {
        // The surrounding whitespace is ignored; every progress row for that recipe is removed.
        return "\n        DELETE FROM recipe_progress WHERE recipeId = ? \n    ";
    }
}
