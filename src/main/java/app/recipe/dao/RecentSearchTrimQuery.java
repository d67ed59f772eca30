package app.recipe.dao;

import m5.t_2;
import m5.y_2;

public final class RecentSearchTrimQuery extends y_2 {
    public RecentSearchTrimQuery(final t_2 __db) {
        super(__db);
    }

    @Override
    public String b() {
        // Keeps only the 10 newest by saved; with 13 rows the 3 oldest go.
        return "DELETE FROM recipe_recent_search WHERE id NOT IN (SELECT id FROM recipe_recent_search ORDER BY saved DESC Limit 10)";
    }
}
