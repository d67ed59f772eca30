/*
 * Renders one recipe row in a lazy list by reading recipes at the index and drawing it with
 * videoItem, passing the click handler through.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RecipeItemsContent(
    private val recipes: List<VideoSearchInfo>,
    private val onRecipeClick: (VideoSearchInfo) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The list's item count must equal recipes.size, or this lookup throws
        // IndexOutOfBoundsException.
        val recipe = recipes[index]
        videoItem(
            modifier = Modifier,
            model = recipe,
            onClick = onRecipeClick
        )
    }
}
