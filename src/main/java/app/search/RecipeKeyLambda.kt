/*
 * Content-type function for recipe rows that returns null for every index.
 */
package app.search

class RecipeKeyLambda(
	val recipes: List<RecipeSearchInfo>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		recipes[index]
		return null
	}
}
