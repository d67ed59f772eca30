/*
 * Passes the number of recipes to header; an empty list gives 0.
 */
package app.moderation

import androidx.compose.runtime.Composable
import app.brirodor.RecipeInfo

@Composable
fun RecipeCountHeader(
    recipes: List<RecipeInfo>,
    header: @Composable (Int) -> Unit
) = header(recipes.size)
