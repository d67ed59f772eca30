package app.recipe.dao;

import androidx.collection.LongSparseArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Sends one Function1 call to one of two targets. target must match kind, or the cast throws.
 */
public final class SwitchConsumerF implements Function1 {
    // Selects which of the two callbacks handle() runs.
    public final int kind;
    public final Object target;

    public SwitchConsumerF(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.ValueHandler
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 loads tools on an IngredientDaoImpl. Any other value fills moderated highlights
        // on a RecipeDao2.
        switch (i) {
            case 0:
                ((IngredientDaoImpl) obj2).fetchHighlightTools((LongSparseArray) obj);
                return Unit.INSTANCE;
            default:
                ((RecipeDao2) obj2).fetchModeratedHighlights((LongSparseArray) obj);
                return Unit.INSTANCE;
        }
    }
}
