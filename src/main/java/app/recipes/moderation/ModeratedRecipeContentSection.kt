/*
 * A titled group of recipes; a null title falls back to a default headline.
 */
package app.recipes.moderation

import app.brirodor.RecipeInfo

data class ModeratedRecipeContentSection(
    val title: String?,
    val recipes: List<RecipeInfo>,
)
