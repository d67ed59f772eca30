/*
 * Shows the recipes of one category: its id comes from saved navigation state, its recipes are
 * observed and mapped for display, and its title is loaded once in the background. Both flows
 * start empty and fill in asynchronously.
 */
package dk.mitador.gocook.ui.recipes.category_end

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.dao.RecipeDao
import app.cookbook.entity.CategoryType
import analytics.database.TrackedFavoriteDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui.recipe.toRecipeDetail
import app.brirodor.RecipeInfo

class RecipesCategoryEndLevelViewModel(
    context: Context,
    private val recipeDao: RecipeDao,
    val favoriteDao: TrackedFavoriteDao,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The id is read when the view model is built, so a missing "categoryId" entry throws before
     * any flow is created.
     */
    val categoryId: String = savedStateHandle.get<String>("categoryId") ?: throw IllegalArgumentException("name argument for CategoryId should not be null")

    private val recipeFlow = recipeDao.observeByTitle(categoryId)
    /**
     * With Eagerly, collection starts at once in viewModelScope. Subscribers see an empty list
     * until the first database emission, and every later emission is mapped in full again.
     */
    val recipes: StateFlow<List<RecipeInfo>> = recipeFlow.map { recipeCategories ->

        recipeCategories.map { recipe ->
            recipe.toRecipeDetail(context)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val categoryName: MutableStateFlow<String> = MutableStateFlow("")


    init {

        viewModelScope.launch {
            // The !! means that if findOne returns null, the coroutine throws and categoryName
            // stays "".
            val category = recipeDao.findOne(categoryId, CategoryType.RECIPE.code)!!
            categoryName.emit(category.title)
        }
    }
}
