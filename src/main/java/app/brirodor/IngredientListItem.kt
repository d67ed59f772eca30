/*
 * Shows the given ingredient groups as one full-width lazy-list entry by handing them to
 * RecipeSections.IngredientList.
 */
package app.brirodor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class IngredientListItem(
    private val ingredients: List<IngredientGroup>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        RecipeSections.IngredientList(ingredients, Modifier.fillMaxWidth())
    }
}
