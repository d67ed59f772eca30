package app.recipe.dao;

import collection.RecipeDetailDatabase;
import core.Unit;
import functions.ValueHandler;

/**
 * Sends one ValueHandler call to one of two targets. target must match kind, or the cast throws.
 */
public final class SwitchConsumerG implements ValueHandler {
    // Selects which of the two callbacks handle() runs.
    public final int kind;
    public final Object target;

    public SwitchConsumerG(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.ValueHandler
    public final Object handle(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 loads ingredients on an IngredientDaoImpl. Any other value fills highlights on a
        // RecipeDao2.
        switch (i) {
            case 0:
                ((IngredientDaoImpl) obj2).loadIngredientsForHighlights((RecipeDetailDatabase) obj);
                return Unit.INSTANCE;
            default:
                ((RecipeDao2) obj2).fillHighlights((RecipeDetailDatabase) obj);
                return Unit.INSTANCE;
        }
    }
}
