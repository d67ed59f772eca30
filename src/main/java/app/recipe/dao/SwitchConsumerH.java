package app.recipe.dao;

import androidx.collection.ArrayMap;

import androidx.collection.LongSparseArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Sends one Function1 call to one of two targets. target must match kind, or the cast throws.
 */
public final class SwitchConsumerH implements Function1 {
    // Selects which of the two callbacks handle() runs.
    public final int kind;
    public final Object target;

    public SwitchConsumerH(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.ValueHandler
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 loads recipes for ingredients on an IngredientDaoImpl. Any other value fills
        // highlight recipes on a RecipeDao2.
        switch (i) {
            case 0:
                ((IngredientDaoImpl) obj2).fetchRelatedRecipes((ArrayMap) obj);
                return Unit.INSTANCE;
            default:
                ((RecipeDao2) obj2).fetchHighlightRecipes((LongSparseArray) obj);
                return Unit.INSTANCE;
        }
    }
}
