package app.brirodor

/**
 * Gives the list item content type for an index; items have none.
 */
private class ItemAccessor(
    private val items: List<RecipeInfo>,
) : (Int) -> Any? {
    /**
     * The lookup throws on an out-of-range index before returning the null content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
