package app.recipe.dao;

import collection.DataUpdater;
import collection.RecipeDetailDatabase;
import core.Unit;
import functions.ValueHandler;

/**
 * Sends one ValueHandler call to one of two targets. target must match kind, or the cast throws.
 */
public final class SwitchConsumerI implements ValueHandler {
    // Selects which of the two callbacks handle() runs.
    public final int kind;
    public final Object target;

    public SwitchConsumerI(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.ValueHandler
    public final Object handle(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 loads favorites on an IngredientDaoImpl. Any other value loads highlights on a
        // VideoDaoImpl.
        switch (i) {
            case 0:
                ((IngredientDaoImpl) obj2).loadFavoritesInto((DataUpdater) obj);
                return Unit.INSTANCE;
            default:
                ((VideoDaoImpl) obj2).loadHighlights((RecipeDetailDatabase) obj);
                return Unit.INSTANCE;
        }
    }
}
