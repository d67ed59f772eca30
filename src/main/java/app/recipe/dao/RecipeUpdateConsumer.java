/*
 * Adapts RecipeDao2.fillPortionTools to ValueHandler: handle casts its argument to
 * RecipeDetailDatabase, forwards it and returns Unit; any other argument type throws
 * ClassCastException.
 */
package app.recipe.dao;

import collection.RecipeDetailDatabase;
import core.Unit;
import functions.ValueHandler;

public final class RecipeUpdateConsumer implements ValueHandler {
    public final RecipeDao2 database;

    public RecipeUpdateConsumer(RecipeDao2 recipeDao2) {
        this.database = recipeDao2;
    }

    @Override // functions.ValueHandler
    public final Object handle(Object obj) {
        this.database.fillPortionTools((RecipeDetailDatabase) obj);
        return Unit.INSTANCE;
    }
}
