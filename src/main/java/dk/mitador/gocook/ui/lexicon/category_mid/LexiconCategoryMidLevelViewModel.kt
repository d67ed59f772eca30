/*
 * Loads a lexicon category's title and, for each child category, that child's own entries, so the
 * screen can show one group per child. The categoryId comes from the saved navigation arguments
 * and must be present at construction. One coroutine started in init sets categoryName first and
 * items second; both read as empty until then.
 */
package dk.mitador.gocook.ui.lexicon.category_mid

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipes.moderation.CategoryInfo
import app.recipe.dao.PantryDao
import app.recipe.dao.RecipeDao
import app.cookbook.entity.CategoryType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lexicon.category.CategoryLevelInfo
import lexicon.category.LexiconInfo

class LexiconCategoryMidLevelViewModel(
    private val recipeDao: RecipeDao,
    private val lexiconDao: PantryDao,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val categoryId = savedStateHandle.get<String>("categoryId")
        ?: throw IllegalArgumentException("name argument for CategoryId should not be null")

    val items = MutableStateFlow<List<CategoryLevelInfo>>(emptyList())
    val categoryName = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // The !! throws when no encyclopedia-type category matches, which ends the coroutine
            // before categoryName or items is set.
            val category =
                recipeDao.findOne(id = categoryId, type = CategoryType.ENCYCLOPEDIA.code)!!
            categoryName.value = category.title

            // Children come from one query, and then one entry query runs per child, in order. For
            // example, 3 children mean 3 more queries and 3 groups, each holding only its own
            // child's entries.
            items.value = recipeDao
                .findPageByGroup(id = categoryId, type = CategoryType.ENCYCLOPEDIA.code)
                .map { e ->
                    CategoryLevelInfo(
                        category = CategoryInfo(e.id, e.title, e.hasChildren),
                        entries = lexiconDao.findPantryByCategory(categoryId = e.id).map {
                            LexiconInfo(
                                id = it.id,
                                title = it.title,
                                image = it.image,
                            )
                        },
                    )
                }
        }
    }
}
