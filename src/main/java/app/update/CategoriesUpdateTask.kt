package app.update

import app.cookbook.entity.CategoryEntity
import app.cookbook.entity.CategoryType

/**
 * Writes the whole category tree of each content type; root categories get no parent.
 */
internal suspend fun DataUpdater.lexiconHighlightsUpdate() {
    val categories = goCookApi.getCategories()
    val entries = ArrayList<CategoryEntity>()
    categories.recipeCategories.forEach { entries.addAll(flattenCategories(it, null, CategoryType.RECIPE, 0)) }
    categories.videoCategories.forEach { entries.addAll(flattenCategories(it, null, CategoryType.VIDEO, 0)) }
    categories.encyclopediaCategories.forEach {
        entries.addAll(flattenCategories(it, null, CategoryType.ENCYCLOPEDIA, 0))
    }
    recipeDao.processEntries(entries)
}
