/*
 * Declares the storage operations for ingredients, tools, lexicon entries and their cross
 * references. Suspend functions do one-shot reads and writes and must be called from a coroutine.
 * Two non-suspending functions return a Flow that callers collect for a stream of values.
 */
package app.recipe.dao

import app.cookbook.entity.IngredientCategoryCrossRef
import app.cookbook.entity.IngredientEntity
import app.cookbook.entity.IngredientRecentSearchEntity
import app.cookbook.entity.IngredientRelatedRecipe
import app.cookbook.entity.IngredientSearchEntity
import app.cookbook.entity.LexiconEntryFullEntity
import app.cookbook.entity.LexiconHighlightCrossRef
import app.cookbook.entity.LexiconHighlightEntity
import app.cookbook.entity.LexiconModeratedEntity
import app.cookbook.entity.LexiconModeratedFullEntity
import app.cookbook.entity.LexiconOverviewEntity
import app.cookbook.entity.ToolCategoryCrossRef
import app.cookbook.entity.ToolEntity
import kotlinx.coroutines.flow.Flow

/** The lexicon: ingredients and tools, their categories, highlights and recent searches; implemented by [IngredientDaoImpl]. */
interface PantryDao {
    suspend fun findPantryByName(name: String): List<LexiconOverviewEntity>
    suspend fun findPantryByCategory(categoryId: String): List<LexiconOverviewEntity>
    /**
     * The result is nullable, so callers must handle an id with no entry.
     */
    suspend fun findItemById(id: String): LexiconEntryFullEntity?
    fun observePantry(): Flow<LexiconModeratedFullEntity?>
    suspend fun searchPantry(query: String): List<IngredientSearchEntity>
    /**
     * Emits whole IngredientEntity lists; any count is taken from the list size.
     */
    fun observePantryCount(): Flow<List<IngredientEntity>>
    suspend fun deletePantryItem(recent: IngredientRecentSearchEntity)
    suspend fun trimRecentSearches()
    suspend fun savePantryItem(pantry: IngredientEntity)
    suspend fun saveStockLevel(tool: ToolEntity)
    suspend fun upsertPantryItem(ref: IngredientCategoryCrossRef)
    suspend fun updateStockLevel(ref: ToolCategoryCrossRef)
    suspend fun replaceStockLevel(ref: IngredientRelatedRecipe)
    /**
     * These two return a Long, unlike the other writes, which return nothing.
     */
    suspend fun updatePantryItem(moderated: LexiconModeratedEntity): Long
    suspend fun deleteStockLevel(highlight: LexiconHighlightEntity): Long
    suspend fun insertPantryItems(list: List<LexiconHighlightCrossRef>)
    /**
     * Takes bare strings rather than entities.
     */
    suspend fun upsertStockLevels(list: List<String>)
}
