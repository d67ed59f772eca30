/*
 * Picks the layout of the ingredient groups from the visible flag. When it is true, they appear as
 * a clickable group list padded 12 dp on both sides. When it is false, they appear as a row list
 * padded 12 dp only at the start.
 */
package app.recipe.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brirodor.IngredientGroup

class RecipeOverviewBodyLambda(
    val tools: List<IngredientGroup>,
    val onClick: (String) -> Unit
) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(visible: Boolean, composer: Composer, changed: Int) {
        if (visible) {
            IngredientGroupList(
                tools = tools,
                onClick = onClick,
                modifier = Modifier.padding(horizontal = 12.dp),
                composer = composer,
                changed = 0x188,
                defaultFlags = 0
            )
        } else {
            // This branch passes no onClick, so the click handler reaches the list only while
            // visible is true.
            IngredientRowList(
                tools = tools,
                modifier = Modifier.padding(start = 12.dp),
                composer = composer,
                changed = 0x38,
                defaultFlags = 0
            )
        }
    }
}
