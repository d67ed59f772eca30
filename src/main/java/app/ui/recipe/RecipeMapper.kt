/*
 * Maps cookbook entities to UI models: RecipeCategoryEntity becomes RecipeInfo with a localized
 * difficulty subtitle and a favorite flag, and VideoEntity becomes VideoInfo with an
 * emoji-prefixed type label.
 */
package app.ui.recipe

import android.content.Context
import app.cookbook.entity.RecipeCategoryEntity
import app.cookbook.entity.VideoEntity
import app.brirodor.RecipeInfo
import app.brirodor.VideoInfo
import dk.mitador.gocook.R

fun emojiForVideoType(videoType: String): String = when(videoType) {
    "Opskrift" -> "\u200d\ud83c\udf73"
    "Viden" -> "\ud83d\udcda"
    "Kokkeskole" -> "\ud83c\udf93"
    else -> ""
}

fun String.localizedDifficulty(context: Context): String = when(this) {
    "easy" -> context.getString(R.string.recipe_difficulty_level_easy)
    "medium" -> context.getString(R.string.recipe_difficulty_level_medium)
    "hard", "difficult" -> context.getString(R.string.recipe_difficulty_level_difficult)
    else -> {
        // Unknown levels, including case variants such as "Easy", are logged at debug level and
        // shown as N/A.
        timber.log.Timber.d("Level not found '$this'").let { "N/A" }
    }
}

fun RecipeCategoryEntity.toRecipeDetail(context: Context): RecipeInfo = recipe.let {
    RecipeInfo(
        id = it.id,
        subtitle = it.difficulty.localizedDifficulty(context),
        name = it.title,
        duration = it.workingTime,
        imageUrl = it.media,
        category = mainCategory?.title?: "",
        isFavorite = this.favorite != null)
}

fun VideoEntity.toRecipeSummary(): VideoInfo = VideoInfo(
    id = id,
    title = name,
    videoType = emojiForVideoType(videoType)+ " " +videoType,
    duration = duration,
    image = thumbnailUrl)

/**
 * The same lookup called with the context first.
 */
fun localizedDifficulty(context: Context, difficulty: String): String = difficulty.localizedDifficulty(context)
