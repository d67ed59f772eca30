/*
 * Room relation result that pairs one ingredient with its suggested recipes, joined through the
 * ingredients_relations_recipes table.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * A recipe is loaded when a junction row has this ingredient's id as ingredientId and the recipe's
 * id as recipeId.
 */
data class IngredientFullEntity(
    @Embedded val ingredient : IngredientEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(IngredientRelatedRecipe::class, parentColumn = "ingredientId", entityColumn = "recipeId")
    )
    val suggestedRecipes: ArrayList<RecipeCategoryEntity>
)
