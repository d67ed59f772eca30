/*
 * Content-type function for ingredient rows that returns null for every index.
 */
package app.search

class IngredientKeyLambda(
	val ingredients: List<IngredientSearchInfo>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		ingredients[index]
		return null
	}
}
