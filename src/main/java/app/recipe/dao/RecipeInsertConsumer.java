/*
 * Adapts RecipeDao2.fillRelatedRecipes to ValueHandler: handle casts its argument to DataUpdater,
 * forwards it and returns Unit, throwing ClassCastException for other types.
 */
package app.recipe.dao;

import collection.DataUpdater;
import core.Unit;
import functions.ValueHandler;

public final class RecipeInsertConsumer implements ValueHandler {
    public final RecipeDao2 database;

    public RecipeInsertConsumer(RecipeDao2 recipeDao2) {
        this.database = recipeDao2;
    }

    @Override // functions.ValueHandler
    public final Object handle(Object obj) {
        this.database.fillRelatedRecipes((DataUpdater) obj);
        return Unit.INSTANCE;
    }
}
