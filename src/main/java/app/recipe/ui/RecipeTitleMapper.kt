/*
 * Maps a list index to that recipe's id, which is used as the lazy-list item key.
 */
package app.recipe.ui

import app.brirodor.RecipeInfo

class RecipeTitleMapper(private val recipes: List<RecipeInfo>) : (Int) -> String {
    override fun invoke(index: Int): String {
        val recipe = recipes[index]
        return recipe.id
    }
}
