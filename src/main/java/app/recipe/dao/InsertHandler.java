/*
 * Adapts RecipeDao2.fillPortions to the ValueHandler interface. The incoming value must be a
 * KeyedMap, or the cast throws ClassCastException. The handler always returns n_2.a.
 */
package app.recipe.dao;

import handlers.ValueHandler;
import jh.n_2;
import maps.KeyedMap;

public final class InsertHandler implements ValueHandler {
    public final RecipeDao2 dao;

    public InsertHandler(RecipeDao2 recipeDao2) {
        this.dao = recipeDao2;
    }

    @Override // handlers.ValueHandler
    public final Object handle(Object obj) {
        dao.fillPortions((KeyedMap) obj);
        return n_2.a;
    }
}
