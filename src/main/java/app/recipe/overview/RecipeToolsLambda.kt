/*
 * Calls IngredientRowList again with the captured tools, modifier and default flags. The lowest
 * bit of changedFlags is set before the value goes through s_2.K, so 0x0 is passed in as 0x1.
 */
package app.recipe.overview

import androidx.activity.s_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.brirodor.IngredientGroup

class RecipeToolsLambda(
    val tools: List<IngredientGroup>,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        IngredientRowList(
            tools = tools,
            modifier = modifier,
            composer = composer,
            changed = s_2.K(changedFlags or 0x1),
            defaultFlags = defaultFlags
        )
    }
}
