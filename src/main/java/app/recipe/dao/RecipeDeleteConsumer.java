/*
 * Adapts RecipeDao2.fillPortionSteps to the ValueHandler interface: handle casts its argument to
 * RecipeDetailDatabase, passes it on and returns Unit, throwing ClassCastException for any other
 * type.
 */
package app.recipe.dao;

import collection.RecipeDetailDatabase;
import core.Unit;
import functions.ValueHandler;

public final class RecipeDeleteConsumer implements ValueHandler {
    public final RecipeDao2 database;

    public RecipeDeleteConsumer(RecipeDao2 recipeDao2) {
        this.database = recipeDao2;
    }

    @Override // functions.ValueHandler
    public final Object handle(Object obj) {
        this.database.fillPortionSteps((RecipeDetailDatabase) obj);
        return Unit.INSTANCE;
    }
}
