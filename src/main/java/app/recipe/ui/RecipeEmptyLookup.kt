package app.recipe.ui

import app.brirodor.RecipeInfo

// Every related recipe shares the same (null) content type.
class RecipeEmptyLookup(private val recipes: List<RecipeInfo>) : (Int) -> String? {
    override fun invoke(index: Int): String? {
        // An out-of-range index still throws here before null is returned.
        recipes[index]
        return null
    }
}
