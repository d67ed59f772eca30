/*
 * Wraps a call to showNutritionRow as a function of Composer and Int, holding the macro item,
 * modifier and both flag values so the same row call can be made again.
 */
package app.recipe.overview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class NutritionItemLambda(
    private val nutritionItem: NutritionalInfo.MacroItem,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val flags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // The incoming Int is ignored; changedFlags with its lowest bit set goes through K
        // instead.
        showNutritionRow(
            nutritionItem = nutritionItem,
            modifier = modifier,
            androidx.activity.s_2.K(changedFlags or 1),
            flags,
            composer,
        )
    }
}
