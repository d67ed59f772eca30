package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each list holds group rows whose portionId equals this portion's id. A portion with no matching groups
 * gets empty lists, not null.
 */
data class RecipePortionFullEntity(
    @Embedded
    val recipePortion: RecipePortionEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "portionId",
        entity = RecipePortionIngredientGroupEntity::class
    )
    val ingredients: List<RecipePortionIngredientGroupFullEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "portionId",
        entity = RecipePortionToolGroupEntity::class
    )
    val tools: List<RecipePortionToolGroupFullEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "portionId",
        entity = RecipePortionStepGroupEntity::class
    )
    val steps: List<RecipePortionStepGroupFullEntity>
)
