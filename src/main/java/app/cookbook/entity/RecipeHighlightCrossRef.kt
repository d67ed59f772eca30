/*
 * Join table linking highlights to recipes, and each pair is stored once.
 */
package app.cookbook.entity

import androidx.room.Entity

@Entity(
    primaryKeys = ["highlightId", "recipeId"]
)
data class RecipeHighlightCrossRef(
    @JvmField val highlightId: Long,
    @JvmField val recipeId: String,
)
