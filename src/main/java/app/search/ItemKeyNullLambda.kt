/*
 * Gives a null key for every index, yet still reads items[index], which throws when out of range.
 */
package app.search

class ItemKeyNullLambda(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
