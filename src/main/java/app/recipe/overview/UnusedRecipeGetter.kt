/*
 * Indexes the list, which throws if the index is out of range, and always returns null.
 */
package app.recipe.overview

class UnusedRecipeGetter(private val recipeList: List<*>) : (Int) -> Nothing? {
    override fun invoke(index: Int): Nothing? {
        recipeList[index]
        return null
    }
}
