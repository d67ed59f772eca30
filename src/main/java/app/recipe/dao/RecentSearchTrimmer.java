package app.recipe.dao;

/**
 * Deletes every recent search except the ten newest by saved.
 */
public final class RecentSearchTrimmer extends m5.y_2 {
      public RecentSearchTrimmer(m5.t_2 databaseHandle) {
                super(databaseHandle);
            }

      @Override
      public final String b() {
                // With 13 rows, the 3 oldest are removed. The 10 kept match the LIMIT 10 of the
                // recent-search query in IngredientDaoImpl.
                return /* language=SQL */ "DELETE FROM ingredient_recent_search WHERE id NOT IN (SELECT id FROM ingredient_recent_search ORDER BY saved DESC Limit 10)";
            }
    }
