/*
 * Fills a lazy list with the search results for the selected tab. The recipe and ingredient tabs
 * add a count header followed by one item per result. When there are no results and the query is
 * shorter than two characters, they instead add a fixed fallback header and the fallback items.
 * The video tabs hand resultSection the query, a result list, the video click callback and a
 * fallback list. The three typed video tabs first narrow fallbackVideos to a single labelled type.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListScope

class SearchResultsContent(
	val tab: SearchTab,
	val query: String,
	val recipes: List<RecipeSearchInfo>,
	val onRecipeClick: (String) -> Unit,
	val fallbackRecipes: List<RecipeSearchInfo>,
	val videos: List<VideoSearchInfo>,
	val onVideoClick: (String) -> Unit,
	val fallbackVideos: List<VideoSearchInfo>,
	val ingredients: List<IngredientSearchInfo>,
	val onIngredientClick: (String) -> Unit,
	val fallbackIngredients: List<IngredientSearchInfo>,
	val cookingSchoolVideos: List<VideoSearchInfo>,
	val recipeVideos: List<VideoSearchInfo>,
	val cookingVideos: List<VideoSearchInfo>
) : (LazyListScope) -> Unit {
	override fun invoke(lazyList: LazyListScope) {
		when (tab) {
			SearchTab.RECIPES -> {
				// Real results take priority, so fallback recipes are considered only when recipes
				// is empty.
				if (recipes.isNotEmpty()) {
					// The header is added before the rows so the count appears above them.
					lazyList.item(content = RecipeCountHeader(recipes = recipes))
					// Rows are addressed by index, from 0 up to recipes.size minus 1.
					lazyList.items(
						count = recipes.size,
						contentType = RecipeKeyLambda(recipes = recipes),
						itemContent = RecipeItemContent(recipes = recipes, onRecipeClick = onRecipeClick)
					)
				} else if (fallbackRecipes.isNotEmpty() && query.length < 2) {
					// The fallback shows only for short queries: "p" (length 1) shows it, while
					// "pa" (length 2) with no results adds nothing to this tab.
					lazyList.item(content = SearchComposables.fallbackRecipesHeader)
					lazyList.items(
						count = fallbackRecipes.size,
						contentType = FallbackRecipeKeyLambda(recipes = fallbackRecipes),
						itemContent = FallbackRecipeItemContent(recipes = fallbackRecipes, onRecipeClick = onRecipeClick)
					)
				}
			}
			SearchTab.VIDEOS -> {
				// The whole video tab, with its unfiltered fallback list, is built by
				// resultSection.
				lazyList.resultSection(query, videos, onVideoClick, fallbackVideos)
			}
			SearchTab.INGREDIENTS -> {
				// This follows the same order as the recipe tab: results first, then the fallback
				// for queries under two characters.
				if (ingredients.isNotEmpty()) {
					lazyList.item(content = IngredientHeaderItems(ingredients = ingredients))
					lazyList.items(
						count = ingredients.size,
						contentType = IngredientTypeLambda(ingredients),
						itemContent = IngredientRowsGrid(ingredients, onIngredientClick)
					)
				} else if (fallbackIngredients.isNotEmpty() && query.length < 2) {
					lazyList.item(content = SearchComposables.fallbackIngredientsHeader)
					lazyList.items(
						count = fallbackIngredients.size,
						contentType = FallbackIngredientTypeLambda(fallbackIngredients),
						itemContent = FallbackIngredientRows(fallbackIngredients, onIngredientClick)
					)
				}
			}
			SearchTab.KOKKESKOLE -> {
				// This keeps only fallback videos whose videoType equals this exact label, so the
				// label must match the emoji-plus-space form built by VideoSearchInfo.
				val schoolVideos = fallbackVideos.filter { it.videoType == "🎓 Kokkeskole" }
				lazyList.resultSection(query, cookingSchoolVideos, onVideoClick, schoolVideos)
			}
			SearchTab.OPSKRIFT_VIDEOER -> {
				// This is the same exact-label filter, applied for the recipe video tab.
				val opskriftVideos = fallbackVideos.filter { it.videoType == "\u200d🍳 Opskrift" }
				lazyList.resultSection(query, recipeVideos, onVideoClick, opskriftVideos)
			}
			SearchTab.VIDEN -> {
				// This is the same exact-label filter, applied for the knowledge video tab.
				val videnVideos = fallbackVideos.filter { it.videoType == "📚 Viden" }
				lazyList.resultSection(query, cookingVideos, onVideoClick, videnVideos)
			}
		}
	}
}
