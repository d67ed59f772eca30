/*
 * Feeds the category overview screen from two sources. state maps every non-null moderated-video
 * row into a ModeratedContent of an optional selected section plus headed sections. The init
 * coroutine loads category rows once and rebuilds their titles whenever the emoji flow emits.
 */
package dk.mitador.gocook.ui.school.category_main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.CategoryEmojiManager
import app.cookbook.entity.CategoryType
import app.cookbook.entity.VideosModeratedFullEntity as ModeratedVideos
import app.moderation2.ModeratedContent
import app.moderation2.ModeratedContentSection
import app.recipe.dao.RecipeDao
import app.recipe.dao.ShoppingDao
import app.recipes.moderation.CategoryInfo
import app.ui.recipe.toRecipeSummary
import util.categoryTitle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SchoolCategoryMainViewModel(
    private val recipeDao: RecipeDao,
    private val videoDao: ShoppingDao,
    categoryEmojiManager: CategoryEmojiManager,
) : ViewModel() {
    val categories = MutableStateFlow<List<CategoryInfo>>(emptyList())
    /**
     * Eager sharing starts collection when the view model is created, and an empty
     * ModeratedContent is exposed until the first non-null row arrives.
     */
    val state =
        videoDao.observeListById(10)
            .filterNotNull().map(ModeratedVideos::toSuggestionsUiState)
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ModeratedContent(),
            )

    init {
        viewModelScope.launch {
            val list = recipeDao.findByLimit(CategoryType.VIDEO.code)
            // Each emoji emission maps the same once-loaded list again, so only the titles change
            // between updates.
            categoryEmojiManager.emojisFlow.collect { emojis ->
                categories.value = list.map {
                    CategoryInfo(
                        categoryId = it.id,
                        title = categoryTitle(it.id, it.title, emojis),
                        hasChildren = it.hasChildren,
                    )
                }
            }
        }
    }
}

internal fun ModeratedVideos.toSuggestionsUiState(): ModeratedContent {
    val suggestions = selectedVideos?.videos?.map {
        it.toRecipeSummary()
    } ?: emptyList()
    // A null or empty selectedVideos yields no selected section, never an empty one.
    val focus =
        if (suggestions.isNotEmpty()) ModeratedContentSection(
            headline = null,
            recipes = suggestions
        )
        else null

    val moderatedContentSections = focusVideos.map {
        ModeratedContentSection(
            headline = it.videoHeader.headline.takeIf { it.isNotBlank() },
            recipes = it.videos.map { it.toRecipeSummary() },
        )
    }
    return ModeratedContent(
        selected = focus,
        sections = moderatedContentSections
    )
}
