/*
 * Backs the main recipes screen with four streams: moderated recipe sections, pantry lexicon
 * entries, top-level categories and featured categories. The first two are database flows
 * converted with stateIn. The category lists are read once at init and then rebuilt by
 * CategoryListCollector each time the emoji list emits, so titles follow emoji changes. Favourite
 * toggles are launched in this view model's scope.
 */
package dk.mitador.gocook.ui.recipes.category_main
import app.recipes.moderation.setFavoriteCoroutine

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.dao.PantryDao
import app.recipe.dao.RecipeDao
import dk.mitador.gocook.core.CategoryEmoji
import app.core.CategoryEmojiManager
import app.cookbook.entity.CategoryEntity
import app.cookbook.entity.CategoryType
import analytics.database.TrackedFavoriteDao
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lexicon.category.LexiconInfo
import app.ui.recipe.toRecipeDetail
import app.recipes.moderation.CategoryInfo
import app.recipes.moderation.ModeratedLexiconContent
import app.recipes.moderation.ModeratedRecipeContent
import app.recipes.moderation.ModeratedRecipeContentSection
import app.recipes.moderation.SectionType
import util.categoryTitle as titleWithEmoji

class RecipesCategoryMainViewModel(
    private val recipeDao: RecipeDao,
    private val lexiconDao: PantryDao,
    val favoriteDao: TrackedFavoriteDao,
    private val categoryEmojiManager: CategoryEmojiManager,
    context: Context,
) : ViewModel() {

    val categories = MutableStateFlow<List<CategoryInfo>>(emptyList())
    val featuredRecipes = MutableStateFlow<List<CategoryInfo>>(emptyList())

    /**
     * Starts on RECIPES. No code here changes it.
     */
    val selectedSegment = MutableStateFlow<SectionType>(SectionType.RECIPES)


    /**
     * Null emissions are dropped, so the initial empty ModeratedRecipeContent stays until a
     * non-null value arrives. The emitted value is named emptySet only as a lambda parameter.
     */
    val recipeCategories: StateFlow<ModeratedRecipeContent> = recipeDao.observeById(10).filterNotNull().map { emptySet ->

        val recipeDetails = (emptySet.selectedRecipes?.recipes ?: emptyList()).map { recipe ->
            recipe.toRecipeDetail(context)
        }
        // With no selected recipes, including when selectedRecipes is null, selected is null.
        // Three recipes give one untitled section holding those three.
        val mainRecipeCategory = if (recipeDetails.isNotEmpty()) ModeratedRecipeContentSection(title = null, recipes = recipeDetails) else null

        ModeratedRecipeContent(selected = mainRecipeCategory, sections = emptySet.focusRecipes.map {

            // A blank headline such as "  " becomes a null title.
            ModeratedRecipeContentSection(
                title = it.recipeHeader.headline.ifBlank { null },
                recipes = it.recipes.map { recipe -> recipe.toRecipeDetail(context)}
            )
        })
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = ModeratedRecipeContent())

    val lexiconEntries: StateFlow<ModeratedLexiconContent> = lexiconDao.observePantry().filterNotNull().map { summary ->

        val categories = summary.tools.map { LexiconInfo(id = it.id, title = it.title, image = it.image) } + summary.ingredients.map { LexiconInfo(id = it.id, title = it.title, image = it.image) }

        ModeratedLexiconContent(categories)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = ModeratedLexiconContent())

    init {

        viewModelScope.launch {

            // The RECIPE categories are queried only once. Each later emoji emission reuses this
            // same list and only recomputes the titles.
            val categoryEntities = recipeDao.findByLimit(CategoryType.RECIPE.code)
            // collect suspends this coroutine while emojisFlow emits, and every emoji list is
            // handed to the collector in order.
            categoryEmojiManager.emojisFlow.collect(CategoryListCollector(categoryEntities, this@RecipesCategoryMainViewModel))
        }
    }

    /**
     * Publishes the top-level and featured categories, with emoji titles, each time the emoji list changes.
     */
    class CategoryListCollector(private val categoryEntities: List<CategoryEntity>, private val model: RecipesCategoryMainViewModel) : FlowCollector<List<CategoryEmoji>> {
        override suspend fun emit(value: List<CategoryEmoji>) {

            onRecipesLoaded(value)
        }

        private suspend fun onRecipesLoaded(emojis: List<CategoryEmoji>) {

            // Top-level categories are published first, and featured ones follow after a second
            // query.
            this.model.categories.emit(this.categoryEntities.map { CategoryInfo(categoryId = it.id, title = titleWithEmoji(it.id, it.title, emojis), hasChildren = it.hasChildren) })


            // Unlike the top-level list, the ENCYCLOPEDIA categories are queried again on every
            // emoji emission.
            val categoryEntities = this.model.recipeDao.findByLimit(CategoryType.ENCYCLOPEDIA.code)
            this.model.featuredRecipes.emit(categoryEntities.map { CategoryInfo(categoryId = it.id, title = titleWithEmoji(it.id, it.title, emojis), hasChildren = it.hasChildren) })

        }
    }

    /**
     * The favourite toggle of the recipe rows: setFavoriteCoroutine in this view model's scope.
     */
    fun setFavorite(recipeId: String, recipeTitle: String, isFavorite: Boolean) {
        // Returns at once. The update runs asynchronously and is cancelled if viewModelScope is
        // cleared first.
        viewModelScope.launch { setFavoriteCoroutine(this@RecipesCategoryMainViewModel, recipeId, recipeTitle, isFavorite) }
    }
}
