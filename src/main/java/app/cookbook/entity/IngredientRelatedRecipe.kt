/*
 * Junction table linking ingredients to recipes; the composite key allows each pair only once.
 */
package app.cookbook.entity

import androidx.room.Entity

@Entity(tableName = "ingredients_relations_recipes", primaryKeys = ["ingredientId", "recipeId"])
data class IngredientRelatedRecipe(
        @JvmField val ingredientId: String,
        @JvmField val recipeId: String
)
