/*
 * Fetches one encyclopedia by key and writes its ingredients, then its tools, into local storage
 * through lexiconDao, one item at a time in list order. Each ingredient is saved with its
 * shelf-life rows, followed by one category link per category id and one recipe link per
 * suggestion. Each tool is saved, then linked to its categories.
 */
package app.update

import app.cookbook.entity.IngredientCategoryCrossRef
import app.cookbook.entity.IngredientEntity
import app.cookbook.entity.IngredientRelatedRecipe
import app.cookbook.entity.ToolCategoryCrossRef
import app.cookbook.entity.ToolEntity
import dk.mitador.gocook.datasource.model.ShelfLifeEntity

internal suspend fun DataUpdater.encyclopediaUpdate(encyclopediaKey: String) {
    // The fetch sits outside the try, so a network or parse failure propagates and trimRecentSearches is
    // skipped.
    val encyclopectomy = goCookApi.getEncyclopedia(encyclopediaKey)
    try {
        encyclopectomy.ingredients.forEach { ingredientDto ->
            val tll = ingredientDto.ingredientLife.map {
                ShelfLifeEntity(
                    it.storage,
                    it.packing,
                    it.years,
                    it.months,
                    it.weeks,
                    it.days,
                    it.hours,
                    it.combinedLife
                )
            }

            lexiconDao.savePantryItem(
                IngredientEntity(
                    ingredientDto.id,
                    ingredientDto.title,
                    ingredientDto.description,
                    ingredientDto.image,
                    ingredientDto.ingredientLifeText,
                    tll,
                    ingredientDto.createDate,
                    ingredientDto.updatedDate,
                    ingredientDto.sortOrder
                )
            )
            // The ingredient row is saved before its links, and a category id listed twice is
            // written twice.
            ingredientDto.categories.forEach {
                lexiconDao.upsertPantryItem(IngredientCategoryCrossRef(ingredientDto.id, it))
            }
            // Each suggested recipe id is paired with this ingredient's id.
            ingredientDto.recipeSuggestions.forEach {
                lexiconDao.replaceStockLevel(
                    IngredientRelatedRecipe(
                        ingredientDto.id,
                        it
                    )
                )
            }
        }
        // Tools are handled only after every ingredient has been stored.
        encyclopectomy.tools.forEach { tool ->
            lexiconDao.saveStockLevel(
                ToolEntity(
                    tool.id,
                    tool.title,
                    tool.description,
                    tool.image,
                    tool.createDate,
                    tool.updatedDate,
                    tool.sortOrder
                )
            )
            // Cross-refs pair this tool's id with each listed category id.
            tool.categories.forEach {
                lexiconDao.updateStockLevel(ToolCategoryCrossRef(tool.id, it))
            }
        }
    } catch (e: Exception) {
        // Failures while storing are passed on to the caller; the final step below is skipped.
        throw e
    }
    // Runs only once the fetch and the storing both succeeded.
    lexiconDao.trimRecentSearches()
}
