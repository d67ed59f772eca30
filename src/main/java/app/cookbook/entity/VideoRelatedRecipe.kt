/*
 * Junction table linking videos to recipes; the composite key allows each pair only once.
 */
package app.cookbook.entity

import androidx.room.Entity

@Entity(tableName = "videos_relations_recipes", primaryKeys = ["videoId", "recipeId"])
data class VideoRelatedRecipe(
        @JvmField val videoId: String,
        @JvmField val recipeId: String
)
