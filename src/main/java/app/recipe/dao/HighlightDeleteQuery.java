package app.recipe.dao;

import m5.t_2;
import m5.y_2;

public final class HighlightDeleteQuery extends y_2 {
    public HighlightDeleteQuery(final t_2 __db) {
        super(__db);
    }

    @Override
    public String b() {
        // == is equality in SQLite, the same as =.
        return "DELETE FROM recipe_highlight WHERE id == ?";
    }
}
