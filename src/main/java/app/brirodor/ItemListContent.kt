/*
 * Shows a list of ingredient groups by handing items and modifier unchanged to
 * RecipeSections.IngredientList.
 */
package app.brirodor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ItemListContent(
    items: List<IngredientGroup>,
    modifier: Modifier
) {
    RecipeSections.IngredientList(items, modifier)
}
