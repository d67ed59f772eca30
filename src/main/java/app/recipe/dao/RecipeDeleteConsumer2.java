/*
 * Adapts RecipeDao2.fillIngredients to ValueHandler: handle casts its argument to DataUpdater,
 * forwards it and returns Unit; an argument of another type throws ClassCastException.
 */
package app.recipe.dao;

import collection.DataUpdater;
import core.Unit;
import functions.ValueHandler;

public final class RecipeDeleteConsumer2 implements ValueHandler {
    public final RecipeDao2 database;

    public RecipeDeleteConsumer2(RecipeDao2 recipeDao2) {
        this.database = recipeDao2;
    }

    @Override // functions.ValueHandler
    public final Object handle(Object obj) {
        this.database.fillIngredients((DataUpdater) obj);
        return Unit.INSTANCE;
    }
}
