/*
 * Content-type function for fallback recipe rows that returns null for every index.
 */
package app.search

class FallbackRecipeKeyLambda(
	val recipes: List<RecipeSearchInfo>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		recipes[index]
		return null
	}
}
