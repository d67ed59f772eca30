/*
 * Wraps a suggestion DAO, forwarding its members unchanged, and adds setFavorite, which inserts or
 * deletes the favorite row and then reports the change to the analytics tracker.
 */
package analytics.database

import analytics.AnalyticsTracker
import android.database.sqlite.SQLiteConstraintException
import app.cookbook.entity.FavoriteEntity
import app.recipe.dao.SuggestionDao
import timber.log.Timber

class TrackedFavoriteDao(
    private val analyticsTracker: AnalyticsTracker,
    private val favoriteDao: SuggestionDao,
) : SuggestionDao by favoriteDao {
    suspend fun setFavorite(recipeId: String, title: String, isFavorite: Boolean) {
        // A constraint violation is logged; the change is then not tracked
        try {
            if (isFavorite) favoriteDao.insertSuggestion(FavoriteEntity(recipeId))
            else favoriteDao.deleteSuggestion(FavoriteEntity(recipeId))
            // Reached only when the write did not throw, so analytics never records a change that
            // failed.
            analyticsTracker.trackFavorite(recipeId, title, isFavorite)
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
        }
    }
}
