/*
 * Builds the state for a recipes landing screen from database flows: moderated featured recipes
 * and video sections, a daily video highlight, a favorites flag and a saved recipe list. Each
 * stream drops null emissions, maps entities into display models with toRecipeDetail or
 * toRecipeSummary, and is held as a StateFlow in viewModelScope with an empty starting value.
 */
package dk.mitador.gocook.ui.recipes.landing

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.dao.RecipeDao
import app.recipe.dao.ShoppingDao
import analytics.database.TrackedFavoriteDao
import app.cookbook.entity.RecipeCategoryEntity
import app.ui.recipe.toRecipeDetail
import app.ui.recipe.toRecipeSummary
import app.brirodor.RecipeInfo
import app.brirodor.VideoInfo
import app.moderation.HeroHighlight
import app.moderation.ModeratedContent
import app.moderation.ModeratedContentSection
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn

class RecipesLandingViewModel(
    context: Context,
    private val recipeDao: RecipeDao,
    private val videoDao: ShoppingDao,
    val favoriteDao: TrackedFavoriteDao,
) : ViewModel() {

    /**
     * Reads the moderated row with id 1. It starts eagerly, so the latest value is held before any
     * screen collects it.
     */
    val featuredRecipes: StateFlow<ModeratedContent<RecipeInfo>> = recipeDao.observeById(1)
        .filterNotNull()
        .map { moderatedContent ->
            val heroRecipes = moderatedContent.selectedRecipes?.let { heroRecipes ->
                heroRecipes.recipes?.mapNotNull { if (it.recipe == null) null else it.toRecipeDetail(context) }
            }.orEmpty()
            // A missing selection gives an empty headline and an empty list rather than null.
            val heroSection = ModeratedContentSection(moderatedContent.selectedRecipes?.recipeHeader?.headline.orEmpty(), heroRecipes)
            // Carousel entries are all converted, unlike hero entries, which skip items whose
            // recipe is null.
            val carouselSections = moderatedContent.focusRecipes.map {recipes ->
                ModeratedContentSection(recipes.recipeHeader.headline, recipes.recipes.map { it.toRecipeDetail(context) })
            }

            ModeratedContent(heroSection, carouselSections)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = ModeratedContent(ModeratedContentSection(null, emptyList()), emptyList()))

    lateinit var recipeList: Flow<List<RecipeCategoryEntity>>

    /**
     * Mirrors featuredRecipes for videos, but every hero video is converted with no null
     * filtering.
     */
    val videoSections: StateFlow<ModeratedContent<VideoInfo>> = videoDao.observeListById(1)
        .filterNotNull()
        .map { moderatedContent ->
            val heroVideos = moderatedContent.selectedVideos?.let { heroVideos ->
                heroVideos.videos?.map { it.toRecipeSummary() }
            }.orEmpty()
            val heroSection = ModeratedContentSection(moderatedContent.selectedVideos?.videoHeader?.headline.orEmpty(), heroVideos)
            val carouselSections = moderatedContent.focusVideos.map {videos ->
                ModeratedContentSection(videos.videoHeader.headline, videos.videos.map { it.toRecipeSummary() })
            }

            ModeratedContent(heroSection, carouselSections)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = ModeratedContent(ModeratedContentSection(null, emptyList()), emptyList()))


    /**
     * Until a non-empty list arrives nothing passes the second filter, so the empty HeroHighlight
     * stays in place.
     */
    val dailyItem = videoDao.observeLists()
        .filterNotNull()
        .map {
            val videos = it.videos
            if (videos.isEmpty()) null else {
                // Rotates through the list by day of the month
                val currentDay = OffsetDateTime.now().dayOfMonth - 1
                // For example, on day 31 with 4 videos, currentDay is 30 and the index is 30 % 4 =
                // 2.
                videos[currentDay % videos.size]
            }
        }
        .filterNotNull()
        .map { HeroHighlight(it.id, it.name, it.description ?: "", videoImageUrl = it.thumbnailUrl) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HeroHighlight())

    /**
     * The two state flows below each collect this flow separately.
     */
    private val recipeGroups = recipeDao.observeGroups()

    val hasFavoritesState: StateFlow<Boolean> = recipeGroups
        // Pairs each emission with the one before it
        .runningFold(null as Pair<List<RecipeCategoryEntity>?, List<RecipeCategoryEntity>>?) { previous, current ->
            Pair(previous?.second, current)
        }
        .filterNotNull()
        .map { (previousGroups, currentGroups) ->
            val previousCount = previousGroups?.size ?: 0
            val currentCount = currentGroups.size
            // Counts 0 give false; 1 gives true only if the previous count was above 1; 2 or more
            // give true. The first emission has no previous value, so its previous count is 0.
            currentCount != 0 && (currentCount != 1 || previousCount > 1)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialValue = false)

    val savedRecipes: StateFlow<List<RecipeInfo>> = recipeGroups
        .map { recipes ->
            recipes.map { it.toRecipeDetail(context) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = emptyList())
}
