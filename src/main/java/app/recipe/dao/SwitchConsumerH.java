package app.recipe.dao;

import collection.DataUpdater;
import collection.RecipeDetailDatabase;
import core.Unit;
import functions.ValueHandler;

/**
 * Sends one ValueHandler call to one of two targets. target must match kind, or the cast throws.
 */
public final class SwitchConsumerH implements ValueHandler {
    // Selects which of the two callbacks handle() runs.
    public final int kind;
    public final Object target;

    public SwitchConsumerH(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.ValueHandler
    public final Object handle(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 loads recipes for ingredients on an IngredientDaoImpl. Any other value fills
        // highlight recipes on a RecipeDao2.
        switch (i) {
            case 0:
                ((IngredientDaoImpl) obj2).loadRecipesForIngredients((DataUpdater) obj);
                return Unit.INSTANCE;
            default:
                ((RecipeDao2) obj2).fillHighlightRecipes((RecipeDetailDatabase) obj);
                return Unit.INSTANCE;
        }
    }
}
