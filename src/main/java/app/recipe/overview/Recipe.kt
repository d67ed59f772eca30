/*
 * Builds the recipe overview model from a stored full recipe entity. The secondary constructor
 * reads the header, portions, steps, tools, ingredients and nutrition from RecipeFullEntity, and
 * the caller supplies the tool lookup map, cookschool videos, inspiration recipes and favorite
 * DAO. Favorite state is not stored; it is a Flow over the DAO, turned into Booleans by the nested
 * collector.
 */
package app.recipe.overview

import analytics.database.TrackedFavoriteDao
import android.content.Context
import app.cookbook.entity.FavoriteEntity
import app.cookbook.entity.RecipeFullEntity
import app.cookbook.entity.ToolEntity
import app.brirodor.Instruction
import app.brirodor.InstructionGroup
import app.brirodor.RecipeInfo
import app.brirodor.toRecipe
import app.brirodor.VideoInfo
import app.ui.recipe.localizedDifficulty
import app.ui.recipe.toRecipeSummary
import dk.mitador.gocook.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow

/**
 * Every property has a default, so a Recipe can be built with no arguments. Because isFavorite is
 * a Flow, data class equality compares Flow instances, not favorite state.
 */
data class Recipe(
    val id: String = "",
    val isFavorite: Flow<Boolean> = emptyFlow(),
    val headerInfo: HeaderInfo = HeaderInfo(),
    val recipeVideo: VideoInfo? = null,
    val availablePortions: List<PortionLabel> = emptyList(),
    val selectedPortion: Portion = Portion(),
    val cookschoolVideos: List<VideoInfo> = emptyList(),
    val inspirationRecipes: List<RecipeInfo> = emptyList(),
    val nutritionalInfo: NutritionalInfo? = null,
) {

    /**
     * recipeId selects the portion. It must match one entry in recipeFull.portions, or each first
     * lookup below throws NoSuchElementException, and that portion needs at least one tool group,
     * since only the first group is read. Nutrition becomes five rows in the order energy,
     * protein, carbs, fat, fiber. For kj 1200 and kcal 287, energy reads "1200 kJ / 287 kcal";
     * with null kcal it reads "1200 kJ". The other rows get a " %" suffix. With no nutritionInfo,
     * nutritionalInfo stays null.
     */
    constructor(
        recipeId: Long,
        recipeFull: RecipeFullEntity,
        toolsEntitiesById: Map<String, ToolEntity>,
        inspirationRecipes: List<RecipeInfo>,
        cookschoolVideos: List<VideoInfo>,
        context: Context,
        favoriteDao: TrackedFavoriteDao,
    ) : this(
        id = recipeFull.recipe.id,
        // Emits whether a favorite entry exists for this recipe
        isFavorite = favoriteDao.observeSuggestions(recipeFull.recipe.id).let { suggestions ->
            object : Flow<Boolean> {
                // Each collection of isFavorite starts its own collection of the DAO flow.
                override suspend fun collect(collector: FlowCollector<Boolean>) {
                    suggestions.collect(RecipeFavoriteCollector(collector))
                }
            }
        },
        headerInfo = HeaderInfo(
            title = recipeFull.recipe.title,
            imageUrl = recipeFull.recipe.media,
            headline = recipeFull.recipe.headline,
            category = recipeFull.mainCategory.title,
            difficulty = localizedDifficulty(
                context,
                recipeFull.recipe.difficulty,
            ),
            cookingTime = recipeFull.recipe.cookingTime,
            workingTime = recipeFull.recipe.workingTime,
            url = recipeFull.recipe.url
        ),
        recipeVideo = recipeFull.recipeVideo?.toRecipeSummary(),
        availablePortions =
            recipeFull.portions.map {
                // One label per stored portion, in list order, with the selected portion included.
                PortionLabel(
                    label = it.recipePortion.text,
                    portionId = it.recipePortion.id
                )
            },
        selectedPortion = Portion(
            id = recipeId,
            recipeFull.portions.first { it.recipePortion.id == recipeId }.recipePortion.text,
            steps = recipeFull.portions.first { it.recipePortion.id == recipeId }.steps.map {
                // Each steps group becomes one InstructionGroup that keeps its headline and the
                // order of its steps.
                InstructionGroup(
                    header = it.stepsGroup.headline,
                    steps = it.steps.map {
                        // A step counts as having a video whenever its videoId is non-null; the id
                        // itself is passed on unchanged.
                        Instruction(
                            text = it.stepEntity.text,
                            hasVideo = it.stepEntity.videoId != null,
                            videoId = it.stepEntity.videoId
                        )
                    }
                )
            },
            tools = recipeFull.portions.first { it.recipePortion.id == recipeId }.tools.first().tools.map {
                // The image is looked up in toolsEntitiesById by toolId. It is null when toolId is
                // null, the id is not in the map, or that entity's image is null.
                Tool(
                    name = it.text,
                    imageUrl = it.toolId?.let { toolsEntitiesById[it]?.image }
                )
            },
            ingredients = recipeFull.portions.first { it.recipePortion.id == recipeId }.ingredients.map {
                // Ingredients of the selected portion are converted one by one, keeping their
                // order.
                toRecipe(it)
            }
        ),
        cookschoolVideos = cookschoolVideos,
        inspirationRecipes = inspirationRecipes,
        nutritionalInfo = recipeFull.recipe.nutritionInfo?.let { nutritionInfo ->
            NutritionalInfo(
                description = nutritionInfo.perUnit,
                listOf(
                    NutritionalInfo.MacroItem(
                        amount = "${nutritionInfo.kj} kJ" +
                                (nutritionInfo.kcal?.let { " / $it kcal" } ?: ""),
                        nameRes = R.string.recipe_overview_nutrition_energy
                    ),
                    NutritionalInfo.MacroItem(
                        amount = "${nutritionInfo.protein} %",
                        nameRes = R.string.recipe_overview_nutrition_protein
                    ),
                    NutritionalInfo.MacroItem(
                        amount = "${nutritionInfo.carbohydrate} %",
                        nameRes = R.string.recipe_overview_nutrition_carbs
                    ),
                    NutritionalInfo.MacroItem(
                        amount = "${nutritionInfo.fat} %",
                        nameRes = R.string.recipe_overview_nutrition_fat
                    ),
                    NutritionalInfo.MacroItem(
                        amount = "${nutritionInfo.fiber} %",
                        nameRes = R.string.recipe_overview_nutrition_fiber
                    ),
                )
            )
        }
    )

    /**
     * Sits between the DAO flow and the isFavorite collector, emitting one Boolean for every
     * upstream element.
     */
    private class RecipeFavoriteCollector<T>(private val collector: FlowCollector<Boolean>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A null element gives false and any FavoriteEntity gives true.
            collector.emit(value as FavoriteEntity? != null)
        }
    }
}
