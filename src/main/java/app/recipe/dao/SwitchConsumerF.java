package app.recipe.dao;

import collection.RecipeDetailDatabase;
import core.Unit;
import functions.ValueHandler;

/**
 * Sends one ValueHandler call to one of two targets. target must match kind, or the cast throws.
 */
public final class SwitchConsumerF implements ValueHandler {
    // Selects which of the two callbacks handle() runs.
    public final int kind;
    public final Object target;

    public SwitchConsumerF(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.ValueHandler
    public final Object handle(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 loads tools on an IngredientDaoImpl. Any other value fills moderated highlights
        // on a RecipeDao2.
        switch (i) {
            case 0:
                ((IngredientDaoImpl) obj2).loadToolsForHighlights((RecipeDetailDatabase) obj);
                return Unit.INSTANCE;
            default:
                ((RecipeDao2) obj2).fillModeratedHighlights((RecipeDetailDatabase) obj);
                return Unit.INSTANCE;
        }
    }
}
