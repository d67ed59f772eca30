/*
 * Adapts RecipeDao2.fillPortionToolGroups to the ValueHandler interface. The value must be a
 * PortionMap, or the cast throws ClassCastException. The handler always returns n_2.a.
 */
package app.recipe.dao;

import handlers.ValueHandler;
import jh.n_2;
import maps.PortionMap;

public final class ItemInsertHandler implements ValueHandler {
    public final RecipeDao2 dao;

    public ItemInsertHandler(RecipeDao2 recipeDao2) {
        this.dao = recipeDao2;
    }

    @Override // handlers.ValueHandler
    public final Object handle(Object obj) {
        dao.fillPortionToolGroups((PortionMap) obj);
        return n_2.a;
    }
}
