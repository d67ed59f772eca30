/*
 * Room table of step groups for each recipe portion, keyed by index, portionId and recipeId; id
 * lies outside that key, yet steps link to it by groupId.
 */
package app.cookbook.entity

import androidx.room.Entity

@Entity(tableName = "groups_steps_table",
    primaryKeys = ["index", "portionId", "recipeId"])
data class RecipePortionStepGroupEntity(
    @JvmField val id: Long,
    @JvmField val recipeId: String,
    @JvmField val portionId: Long,
    @JvmField val index: Int,
    @JvmField val headline: String
)
