/*
 * Content-type function over any item list that returns null for every index.
 */
package app.search

class GenericKeyLambda(
	val items: List<Any>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		items[index]
		return null
	}
}
