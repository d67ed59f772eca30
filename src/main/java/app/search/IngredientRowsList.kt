/*
 * Renders one ingredient row in a lazy list by reading items at the index and passing it and the
 * click handler to ingredientItem.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class IngredientRowsList(
    private val items: List<IngredientSearchInfo>,
    private val onItemClick: (IngredientSearchInfo) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The list's item count must equal items.size, or this lookup throws.
        ingredientItem(
            modifier = Modifier,
            model = items[index],
            onClick = onItemClick
        )
    }
}
