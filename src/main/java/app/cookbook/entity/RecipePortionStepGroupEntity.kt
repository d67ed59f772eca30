package app.cookbook.entity

import androidx.room.Entity

/**
 * Keyed by index per portion and recipe; headline here is non-null.
 */
@Entity(tableName = "groups_steps_table",
    primaryKeys = ["index", "portionId", "recipeId"])
data class RecipePortionStepGroupEntity(
    val id: Long,
    val recipeId: String,
    val portionId: Long,
    val index: Int,
    val headline: String
)
