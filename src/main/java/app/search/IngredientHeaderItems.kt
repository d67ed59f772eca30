/*
 * Header item that shows the number of ingredients captured when it was built, labelled with the
 * ingredient count string resource.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import dk.mitador.gocook.R

class IngredientHeaderItems(
	val ingredients: List<IngredientSearchInfo>
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(item: LazyItemScope) {
		ResultsHeader(ingredients.size, R.string.search_result_ingredient_count)
	}
}
