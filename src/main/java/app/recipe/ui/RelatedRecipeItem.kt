/*
 * Renders the recipe at a given index as a RecipeCard with a fixed width, packaged as a composable
 * lambda in lazy-list item content shape. Clicks go straight to the supplied callbacks.
 */
package app.recipe.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.brirodor.RecipeCard
import app.brirodor.RecipeInfo

class RelatedRecipeItem(
    private val recipes: List<RecipeInfo>,
    private val onRecipeClicked: (String) -> Unit,
    private val onFavoriteClick: (String, String, Boolean) -> Unit,
    private val itemWidth: Float,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside the list throws IndexOutOfBoundsException; the width is itemWidth read
        // as dp, so 306f gives 306.dp.
        RecipeCard(
            recipe = recipes[index],
            onRecipeClicked = onRecipeClicked,
            onFavoriteClick = onFavoriteClick,
            modifier = Modifier
                .width(itemWidth.dp),
        )
    }
}
