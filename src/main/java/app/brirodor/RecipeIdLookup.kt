package app.brirodor

/**
 * Gives the list item key (the recipe id) for an index.
 */
private class RecipeIdLookup(
    private val recipes: List<RecipeInfo>,
) : (Int) -> String {
    /**
     * Lazy list keys must be unique; duplicate recipe ids make the list throw.
     */
    override fun invoke(index: Int): String = recipes[index].id
}
