/*
 * Header item that shows how many recipes were captured when it was built, labelled with the
 * recipe count string.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import dk.mitador.gocook.R

class RecipeCountHeader(
	val recipes: List<RecipeSearchInfo>
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(item: LazyItemScope) {
		ResultsHeader(recipes.size, R.string.search_result_recipe_count)
	}
}
