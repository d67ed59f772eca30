/*
 * Pairs an ingredient line with the IngredientEntity whose id equals its ingredientId, or null
 * when none does.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Relation

data class RecipePortionIngredientFullEntity(
    @Embedded
    val recipePortionIngredient: RecipePortionIngredientEntity,
    @Relation(
        parentColumn = "ingredientId",
        entityColumn = "id",
    )
    val ingredient: IngredientEntity?
)
