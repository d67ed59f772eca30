/*
 * Step result that bundles a step with the VideoEntity whose id equals its videoId; video is null
 * when no such row exists.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Relation

data class RecipePortionStepFullEntity(
    @Embedded val stepEntity: RecipePortionStepEntity,
    @Relation(
        parentColumn = "videoId",
        entityColumn = "id"
    )
    val video : VideoEntity?
)
