/*
 * Loads one recipe in the background for the overview screen, and also holds the selected tab and
 * a favourite toggle. init fetches the tools and the full recipe, picks a portion id, fills
 * uiState, stores the entity and then emits the id. combinedState emits only once recipeIdFlow has
 * a value. It reads recipeEntity and recipeTools directly, so both must be set before that emit.
 */
package dk.mitador.gocook.ui.recipes.overview

import analytics.AnalyticsTracker
import analytics.database.TrackedFavoriteDao
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cookbook.entity.RecipeFullEntity
import app.cookbook.entity.ToolEntity
import app.recipe.dao.RecipeDao
import app.recipe.overview.Recipe
import app.recipe.overview.Sheet as RecipeTab
import app.ui.recipe.toRecipeDetail
import app.ui.recipe.toRecipeSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class RecipeOverviewViewModel(
    private val recipeDao: RecipeDao,
    private val favoriteDao: TrackedFavoriteDao,
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val analyticsTracker: AnalyticsTracker
) :
    ViewModel() {

    /**
     * Construction fails when the arguments lack recipeId.
     */
    private val recipeId: String = savedStateHandle.get<String>("recipeId") ?: throw IllegalArgumentException("Missing recipeId argument")
    lateinit var recipeEntity: RecipeFullEntity
    private lateinit var recipeTools: Map<String, ToolEntity>
    /**
     * A replay of one keeps the chosen portion id for collectors that subscribe after the emit.
     */
    val recipeIdFlow = MutableSharedFlow<Long>(1)
    private val uiState = MutableStateFlow(
        Recipe()
    )
    /**
     * The id comes from recipeIdFlow and the lists come from uiState, but the entity and tools
     * come from the lateinit fields. Reading those before init assigns them would throw, which the
     * emit order in init prevents.
     */
    val combinedState = combine(uiState, recipeIdFlow) { state, id ->
        Recipe(
            recipeId = id,
            recipeFull = recipeEntity,
            toolsEntitiesById = recipeTools,
            inspirationRecipes = state.inspirationRecipes,
            cookschoolVideos = state.cookschoolVideos,
            context = context,
            favoriteDao = favoriteDao
        )
    }
    val sheet = MutableStateFlow(RecipeTab.OVERVIEW)


    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Index the recipe's tools by id
            recipeTools = recipeDao.findAllByGroup(recipeId).associateBy {
                it.id
            }
            // If the recipe is missing, the coroutine stops here. No id is emitted, combinedState
            // never emits and no view is tracked.
            val state = recipeDao.getRecipe(recipeId) ?: return@launch
            // Prefer the selected portion, else the first one
            val portionId = state.portions.firstOrNull {
                it.recipePortion.defaultPortion
            }?.recipePortion?.id ?: state.portions.first().recipePortion.id
            uiState.value = Recipe(
                recipeId = portionId,
                recipeFull = state,
                toolsEntitiesById = recipeTools,
                inspirationRecipes = state.suggestedRecipes.map {
                    it.toRecipeDetail(context)
                },
                cookschoolVideos = state.videos.map {
                    it.toRecipeSummary()
                },
                context = context,
                favoriteDao = favoriteDao
            )
            recipeEntity = state
            // This emit makes combinedState read recipeEntity, so it must follow the assignment
            // above.
            recipeIdFlow.emit(portionId)
            analyticsTracker.trackViewRecipeDetails(
                recipeId = recipeId,
                recipeName = state.recipe.title
            )
        }
    }

    /**
     * The favourite toggle of the overview: writes the favourite through the tracked DAO.
     */
    fun toggleFavorite(recipeId: String, recipeTitle: String, isFavorite: Boolean) {
        // This uses the recipeId argument, which shadows the class field.
        viewModelScope.launch { favoriteDao.setFavorite(recipeId, recipeTitle, isFavorite) }
    }
}
