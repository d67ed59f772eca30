package app.header

// Every item of the row shares the null content type
class LazyRowItemIndexer(
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Indexing throws IndexOutOfBoundsException for an index outside items; the element itself
        // is discarded.
        items[index]
        return null
    }
}
