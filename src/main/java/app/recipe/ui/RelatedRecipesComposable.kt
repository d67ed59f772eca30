/*
 * Forwards the item detail state and modifier unchanged to CarouselItem.
 */
package app.recipe.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.recipe.ui.ItemDetail

@Composable
fun RelatedRecipesComposable(state: ItemDetail, modifier: Modifier) = CarouselItem(state = state, modifier = modifier)
