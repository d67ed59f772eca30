package app.recipe.dao;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Sends one Function1 call to one of two targets. target must match kind, or the cast throws.
 */
public final class SwitchConsumerK0 implements Function1 {
    // Selects which of the two callbacks handle() runs.
    public final int kind;
    public final Object target;

    public SwitchConsumerK0(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.ValueHandler
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 fills favorites on a RecipeDao2. Any other value loads favorites on a
        // VideoDaoImpl.
        switch (i) {
            case 0:
                ((RecipeDao2) obj2).fetchFavorites((ArrayMap) obj);
                return Unit.INSTANCE;
            default:
                ((VideoDaoImpl) obj2).loadFavorites((ArrayMap) obj);
                return Unit.INSTANCE;
        }
    }
}
