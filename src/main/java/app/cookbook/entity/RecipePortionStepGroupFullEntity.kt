package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Steps are matched by this group's id against each step's groupId.
 */
data class RecipePortionStepGroupFullEntity(
    @Embedded val stepsGroup : RecipePortionStepGroupEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "groupId"
    )
    val steps : ArrayList<RecipePortionStepFullEntity>
)
