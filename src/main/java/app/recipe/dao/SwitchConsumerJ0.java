package app.recipe.dao;

import collection.DataUpdater;
import core.Unit;
import functions.ValueHandler;

/**
 * Sends one ValueHandler call to one of two targets. target must match kind, or the cast throws.
 */
public final class SwitchConsumerJ0 implements ValueHandler {
    // Selects which of the two callbacks handle() runs.
    public final int kind;
    public final Object target;

    public SwitchConsumerJ0(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.ValueHandler
    public final Object handle(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 fills linked records on a RecipeDao2. Any other value loads recipes on a
        // VideoDaoImpl.
        switch (i) {
            case 0:
                ((RecipeDao2) obj2).fillLinkedRecords((DataUpdater) obj);
                return Unit.INSTANCE;
            default:
                ((VideoDaoImpl) obj2).loadRecipes((DataUpdater) obj);
                return Unit.INSTANCE;
        }
    }
}
