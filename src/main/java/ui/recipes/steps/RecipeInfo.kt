/*
 * Groups one recipe's id, display text, optional image URL, steps and overview.
 */
package ui.recipes.steps

data class RecipeInfo(
    val recipeId: String,
    val title: String,
    val portionName: String,
    val imageUrl: String?,
    val steps: List<RecipeStep>,
    val overview: RecipeOverview,
)
