package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Ingredients are matched by this group's index against their groupId, not by the group's id.
 */
data class RecipePortionIngredientGroupFullEntity(
    @Embedded val ingredientsGroup : RecipePortionIngredientGroupEntity,
    @Relation(
        parentColumn = "index",
        entityColumn = "groupId"
    )
    val ingredients : ArrayList<RecipePortionIngredientFullEntity>
)
