/*
 * Supplies favorites as a StateFlow of display items built from recipe entities observed through
 * the DAO. FavoriteItemsFlow wraps the upstream flow. On collection it passes the upstream a
 * FavoriteItemsCollector, which maps each emitted list with toRecipeDetail and forwards the result
 * downstream. stateIn shares this chain and holds an empty list until the first emission.
 */
package dk.mitador.gocook.ui.my_page.favorites

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.dao.RecipeDao
import app.cookbook.entity.RecipeCategoryEntity
import analytics.database.TrackedFavoriteDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.ui.recipe.toRecipeDetail
import app.brirodor.RecipeInfo

class FavoritesViewModel(
    context: Context,
    recipeDao: RecipeDao,
    val favoriteDao: TrackedFavoriteDao,
) : ViewModel() {
    // Converts every emitted list of recipe entities into display items.
    class FavoriteItemsCollector(
        private val downstream: FlowCollector<List<RecipeInfo>>,
        private val context: Context,
    ) : FlowCollector<List<RecipeCategoryEntity>> {
        /**
         * The whole list is mapped on every emission, so an empty upstream list yields an empty
         * display list.
         */
        override suspend fun emit(value: List<RecipeCategoryEntity>) {
            val recipePreviews = value.map { it.toRecipeDetail(context = context) }
            downstream.emit(recipePreviews)
        }
    }

    class FavoriteItemsFlow(
        private val upstream: Flow<List<RecipeCategoryEntity>>,
        private val context: Context,
    ) : Flow<List<RecipeInfo>> {
        /**
         * No work happens until collect is called, and each call subscribes to the upstream
         * afresh.
         */
        override suspend fun collect(collector: FlowCollector<List<RecipeInfo>>) {
            upstream.collect(FavoriteItemsCollector(collector, context = context))
        }
    }

    /**
     * Eagerly starts collecting when the ViewModel is built, and keeps collecting until
     * viewModelScope is cancelled, even when nothing observes.
     */
    val favorites = FavoriteItemsFlow(
        recipeDao.observeTools(),
        context = context,
    ).stateIn(
        scope = this.viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf(),
    )
}
