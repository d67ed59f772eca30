/*
 * Loads one category level: the category's title and, for each child group, a CategoryLevelInfo
 * whose recipes arrive as a flow. Loading runs once in init on viewModelScope. Until the first
 * reads finish, title and items keep their empty defaults.
 */
package dk.mitador.gocook.ui.recipes.category_mid

import analytics.database.TrackedFavoriteDao
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.dao.RecipeDao
import app.recipes.categorymid.CategoryLevelInfo
import app.recipes.moderation.CategoryInfo
import app.ui.recipe.toRecipeDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RecipesCategoryMidLevelViewModel(
    context: Context,
    private val recipeDao: RecipeDao,
    val favoriteDao: TrackedFavoriteDao,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once from the navigation arguments. Construction fails with IllegalArgumentException
     * when the key is absent.
     */
    private val categoryId: String = savedStateHandle.get<String>("categoryId")
        ?: throw IllegalArgumentException("name argument for CategoryId should not be null")
    val items = MutableStateFlow(listOf<CategoryLevelInfo>())
    val title = MutableStateFlow("")


    init {
        viewModelScope.launch {
            // The !! makes the coroutine throw if no page is found, and title and items then keep
            // their defaults.
            val page = recipeDao.findOne(categoryId, 0)!!
            title.value = page.title
            val list = recipeDao.findPageByGroup(categoryId, 0)
                .map { category ->
                    val recipes = recipeDao.observeByName(category.id)
                        .map {
                            // Each emission is a whole entity list, converted item by item into
                            // details.
                            it.map { entity ->
                                entity.toRecipeDetail(context)
                            }
                        }


                    CategoryLevelInfo(
                        category = CategoryInfo(
                            categoryId = category.id,
                            title = category.title,
                            hasChildren = category.hasChildren
                        ),
                        recipes = recipes
                    )
                }
            items.value = list
        }
    }

}
