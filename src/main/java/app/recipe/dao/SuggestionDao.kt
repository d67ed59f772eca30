/*
 * Inserts and deletes whole FavoriteEntity rows and observes one by id as a Flow that can emit
 * null.
 */
package app.recipe.dao

import app.cookbook.entity.FavoriteEntity
import kotlinx.coroutines.flow.Flow

/** The favourite table; implemented by [FavoriteDao]. */
interface SuggestionDao {
    suspend fun insertSuggestion(favoriteEntity: FavoriteEntity)
    suspend fun deleteSuggestion(favoriteEntity: FavoriteEntity)
    fun observeSuggestions(id: String): Flow<FavoriteEntity?>
}
