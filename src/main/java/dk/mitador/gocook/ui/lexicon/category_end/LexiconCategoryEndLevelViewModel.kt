/*
 * Loads one lexicon category's title and its entries, using the categoryId taken from the saved
 * navigation arguments. Construction fails at once if that argument is absent. One coroutine
 * started in init fills categoryName and then items; until it finishes they stay an empty string
 * and an empty list.
 */
package dk.mitador.gocook.ui.lexicon.category_end

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.dao.PantryDao
import app.recipe.dao.RecipeDao
import app.cookbook.entity.CategoryType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lexicon.category.LexiconInfo

internal class LexiconCategoryEndLevelViewModel(
    private val recipeDao: RecipeDao,
    private val lexiconDao: PantryDao,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val categoryId = savedStateHandle.get<String>("categoryId")
        ?: throw IllegalArgumentException("name argument for CategoryId should not be null")

    val items = MutableStateFlow<List<LexiconInfo>>(emptyList())
    val categoryName = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // The !! throws when no encyclopedia-type category has this id, which ends the
            // coroutine before either flow is set.
            val category =
                recipeDao.findOne(id = categoryId, type = CategoryType.ENCYCLOPEDIA.code)!!
            categoryName.value = category.title
            items.value = lexiconDao.findPantryByName(categoryId).map {
                LexiconInfo(
                    id = it.id,
                    title = it.title,
                    image = it.image,
                )
            }
        }
    }
}
