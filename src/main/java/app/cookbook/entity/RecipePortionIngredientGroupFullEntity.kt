package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Ingredients are matched by this group's id against their groupId.
 */
data class RecipePortionIngredientGroupFullEntity(
    @Embedded val ingredientsGroup : RecipePortionIngredientGroupEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "groupId"
    )
    val ingredients : ArrayList<RecipePortionIngredientFullEntity>
)
