/*
 * Backs a single category page. The category id comes from the saved navigation arguments. On
 * creation, one coroutine looks up that category, sets searchQuery to its title and then fills
 * categories with summaries of the lists stored under the same id. Both flows hold empty values
 * until the coroutine reaches them.
 */
package dk.mitador.gocook.ui.school.category_end

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cookbook.entity.CategoryType
import app.recipe.dao.RecipeDao
import app.recipe.dao.ShoppingDao
import app.brirodor.VideoInfo as RecipeSummary
import app.ui.recipe.toRecipeSummary
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SchoolCategoryEndLevelViewModel(
    private val recipeDao: RecipeDao,
    videoDao: ShoppingDao,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Throws during construction if the "categoryId" argument is missing, so the view model never
     * exists without an id.
     */
    val categoryId = requireNotNull(savedStateHandle.get<String>("categoryId")) {
        "name argument for CategoryId should not be null"
    }
    val categories = MutableStateFlow<List<RecipeSummary>>(emptyList())
    val searchQuery = MutableStateFlow("")

    init {
        viewModelScope.launch {
            val category = recipeDao.findOne(categoryId, CategoryType.VIDEO.code)!!
            // Set before the list lookup, so the title can show while the list is still loading.
            searchQuery.value = category.title
            val videos = videoDao.findListsByName(categoryId).map { it.toRecipeSummary() }
            categories.value = videos
        }
    }
}
