package app.recipe.dao;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Sends one Function1 call to one of two targets. target must match kind, or the cast throws.
 */
public final class SwitchConsumerL0 implements Function1 {
    // Selects which of the two callbacks handle() runs.
    public final int kind;
    public final Object target;

    public SwitchConsumerL0(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.ValueHandler
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 fills related videos on a RecipeDao2. Any other value loads categories on a
        // VideoDaoImpl.
        switch (i) {
            case 0:
                ((RecipeDao2) obj2).fetchRelatedVideos((ArrayMap) obj);
                return Unit.INSTANCE;
            default:
                ((VideoDaoImpl) obj2).loadCategories((ArrayMap) obj);
                return Unit.INSTANCE;
        }
    }
}
