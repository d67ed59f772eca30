/*
 * Adapts a lazy-list item callback: given an index, it draws the card for that recipe and passes
 * both click callbacks straight through.
 */
package app.brirodor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.width

/**
 * Draws the recipe card for a list index.
 */
private class RecipeItemContent(
    private val recipes: List<RecipeInfo>,
    private val onRecipeClick: (String) -> Unit,
    private val onFavoriteClick: (String, Boolean, Int) -> Unit,
    private val padding: Dp,
) {
    /**
     * The index must lie within recipes, or the list lookup throws.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Each card gets a fixed width, taken from the padding value.
        RecipeComponents2.RecipeCard(
            recipe = recipes[index],
            onClick = onRecipeClick,
            onFavoriteClick = onFavoriteClick,
            modifier = Modifier.width(padding),
        )
    }
}
