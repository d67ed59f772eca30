/*
 * Room query result that gathers a video with several related rows. recipe is the
 * RecipeCategoryEntity whose id equals the video's id, or null. relatedVideos follow
 * VideoRelatedVideo rows from videoId to relatedVideoId, and relatedRecipes follow
 * VideoRelatedRecipe rows from videoId to recipeId. A list comes back empty when nothing links.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class VideoFullEntity(
    @Embedded
    val video: VideoEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        entity = RecipeCategoryEntity::class
    )
    val recipe: RecipeCategoryEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        entity = VideoEntity::class,
        associateBy = Junction(
            value = VideoRelatedVideo::class,
            parentColumn = "videoId",
            entityColumn = "relatedVideoId"
        )
    )
    val relatedVideos: List<VideoEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        entity = RecipeCategoryEntity::class,
        associateBy = Junction(
            value = VideoRelatedRecipe::class,
            parentColumn = "videoId",
            entityColumn = "recipeId"
        )
    )
    val relatedRecipes: List<RecipeCategoryEntity>
)
