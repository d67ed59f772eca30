package app.recipe.overview

import app.brirodor.IngredientGroup
import app.brirodor.InstructionGroup
import app.brirodor.VideoInfo

/**
 * The chosen portion of a recipe: its text, steps, tools and ingredients.
 */
data class Portion(
    val id: Long = 0,
    val text: String = "",
    val steps: List<InstructionGroup> = emptyList(),
    val tools: List<Tool> = emptyList(),
    val ingredients: List<IngredientGroup> = emptyList(),
    val videos: List<VideoInfo> = emptyList(),
)

/**
 * A portion as the preview sample names it.
 */
data class Portion2(val text: String, val id: Long)
