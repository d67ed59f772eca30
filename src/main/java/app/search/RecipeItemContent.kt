/*
 * Draws one recipe row for each lazy-list index, passing every row the same recipe click callback.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RecipeItemContent(
	val recipes: List<RecipeSearchInfo>,
	val onRecipeClick: (String) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
	@Composable
	override fun invoke(item: LazyItemScope, index: Int) {
		// The index is valid only while items are registered with count = recipes.size for this
		// same list.
		RecipeItem(recipes[index], Modifier, onClick = onRecipeClick)
	}
}
