/*
 * Loads one category's title and its child categories, each paired with its recipe summaries, and
 * exposes both as state flows. The category id comes from the saved navigation arguments, and the
 * init block starts the load in viewModelScope.
 */
package dk.mitador.gocook.ui.school.category_mid

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipes.moderation.CategoryInfo
import app.recipe.dao.RecipeDao
import app.recipe.dao.ShoppingDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui.recipe.toRecipeSummary
import daltato.CategoryLevelInfo

class SchoolCategoryMidLevelViewModel(
    private val recipeDao: RecipeDao,
    private val videoDao: ShoppingDao,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Construction fails with IllegalArgumentException when the argument is absent, so the screen
     * must be opened with a categoryId.
     */
    val categoryId: String = savedStateHandle.get<String>("categoryId")
        ?: throw IllegalArgumentException("name argument for CategoryId should not be null")

    val categoryItems = MutableStateFlow<List<CategoryLevelInfo>>(emptyList())
    val categoryTitle = MutableStateFlow("")

    init {
        viewModelScope.launch {
            loadCategories()
        }
    }

    private suspend fun loadCategories() {
       val dd = recipeDao.findOne(categoryId, 1)!!;
        categoryTitle.value = dd.title;
        val result = mutableListOf<CategoryLevelInfo>()
        val behdao = recipeDao.findPageByGroup(categoryId, 1)
        behdao.forEach {
            val catInfo = CategoryInfo(it.id, it.title, it.hasChildren)
            val t = videoDao.renameList(it.id)
            result.add(CategoryLevelInfo(catInfo, t.map { s ->  s.toRecipeSummary() }))
        }
        // The list is assigned once, after every child has been read, so collectors see the empty
        // initial list until the whole load finishes and never a partial one.
        categoryItems.value = result;
    }
}
