/*
 * Maps a list index to the id of the RecipeInfo stored there.
 */
package app.recipe.overview

import app.brirodor.RecipeInfo

class RecipeIdMapper(private val recipeList: List<*>) : (Int) -> String {
    override fun invoke(index: Int): String {
        val recipe = recipeList[index] as RecipeInfo
        return recipe.id
    }
}
