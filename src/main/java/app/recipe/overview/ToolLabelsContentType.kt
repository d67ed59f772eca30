package app.recipe.overview

class ToolLabelsContentType(
    val images: List<*>,
) : (Int) -> Any? {
    /**
     * Indexing still throws for an index outside images, even though the element is unused.
     */
    override fun invoke(index: Int): Any? {
        // All items share the same (null) content type.
        images[index]
        return null
    }
}
