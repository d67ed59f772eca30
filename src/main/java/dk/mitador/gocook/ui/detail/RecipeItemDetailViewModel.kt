/*
 * Builds the item carousel once in init from the saved navigation arguments, then lets the screen
 * move the selection. After loading, the list stays the same: setItemId only changes the selected
 * index within it and reports the view to analyticsTracker.
 */
package dk.mitador.gocook.ui.detail

import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.dao.PantryDao
import app.recipe.dao.RecipeDao
import app.recipe.ui.ItemDetail
import app.recipe.ui.ShelfLife
import app.recipe.ui.UiState
import app.ui.recipe.toRecipeDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The item detail screen's state: from a recipe's ingredients route (recipeId, portionId, itemId)
 * the portion's ingredients with the chosen one selected, from the lexicon route (itemId) that
 * single entry. Each item selected is tracked as viewed.
 */
class RecipeItemDetailViewModel(
    private val recipeDao: RecipeDao,
    private val lexiconDao: PantryDao,
    private val analyticsTracker: AnalyticsTracker,
    context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds an empty UiState until the coroutine in init has loaded the items; screens read it
     * through uiState, which exposes no setter.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    init {
        val recipeId = savedStateHandle.get<String>("recipeId")
        val portionId = savedStateHandle.get<Long>("portionId")
        val itemId = savedStateHandle.get<String>("itemId")
        viewModelScope.launch {
            // The portion route needs both recipeId and portionId; if either is missing, the
            // lexicon lookup by itemId runs instead.
            val items = if (recipeId != null && portionId != null) {
                recipeDao.getIngredientsForPortion(recipeId, portionId).map {
                    val ingredient = it.ingredient
                    // A missing shelf life becomes an empty list, and each suggested recipe is
                    // converted with the constructor's context.
                    ItemDetail(
                        ingredient.id,
                        ingredient.title,
                        ingredient.image,
                        ingredient.description,
                        ingredient.shelfLife.orEmpty().map(::ShelfLife),
                        ingredient.shelfLifeText,
                        it.suggestedRecipes.map { recipe -> recipe.toRecipeDetail(context) },
                    )
                }
            } else {
                // A null itemId, or an id the lexicon does not find, gives an empty list.
                listOfNotNull(itemId?.let { lexiconDao.findItemById(it) }).map {
                    ItemDetail(
                        it.id,
                        it.title,
                        it.image,
                        it.description,
                        it.shelfLife.orEmpty().map(::ShelfLife),
                        it.shelfLifeText,
                        it.suggestedRecipes.map { recipe -> recipe.toRecipeDetail(context) },
                    )
                }
            }
            // indexOfFirst gives -1 when itemId is not in the list, so the selection falls back to
            // index 0, the first item; an empty list also gets 0.
            _uiState.value = UiState(items.indexOfFirst { it.id == itemId }.coerceAtLeast(0), items)
        }
    }

    /**
     * The carousel moved to the item with this id.
     */
    fun setItemId(itemId: String) {
        val state = _uiState.value
        val index = state.items.indexOfFirst { it.id == itemId }
        // An id that is not in the loaded list leaves the state unchanged and tracks nothing.
        if (index < 0) return
        _uiState.value = state.copy(selectedIndex = index)
        analyticsTracker.trackViewIngredient(itemId, state.items[index].name)
    }
}
