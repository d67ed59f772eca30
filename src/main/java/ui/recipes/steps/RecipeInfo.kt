package ui.recipes.steps

/**
 * Holds one recipe's steps and overview; recipeMedia may be null.
 */
data class RecipeInfo(
    val recipeId: String,
    val recipeName: String,
    val portions: String,
    val recipeMedia: String?,
    val steps: List<RecipeStep>,
    val recipeOverview: RecipeOverview,
)
