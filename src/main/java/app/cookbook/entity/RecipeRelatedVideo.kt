/*
 * Room join table linking recipes to video highlights, one row per recipe and video pair.
 */
package app.cookbook.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Keys have no cascade, so a recipe or video still linked here blocks its deletion under enforced
 * foreign keys.
 */
@Entity(
    tableName = "recipes_videos",
    primaryKeys = ["recipeId", "videoId"],
    foreignKeys = [
        ForeignKey(entity = RecipeEntity::class, parentColumns = ["id"], childColumns = ["recipeId"]),
        ForeignKey(entity = VideoHighlightEntity::class, parentColumns = ["id"], childColumns = ["videoId"])
    ],
    indices = [Index(value = ["videoId"])]
)
data class RecipeRelatedVideo(
    @ColumnInfo(index = true)
    @JvmField val recipeId: String,
    @ColumnInfo(index = true)
    @JvmField val videoId: String,
)
