/*
 * Join table RecipeFullEntity uses for suggestedRecipes, and each recipe-suggestion pair is stored
 * once.
 */
package app.cookbook.entity

import androidx.room.Entity

@Entity(
    primaryKeys = ["recipeId", "suggestedRecipeId"],
)
data class RecipeSuggestedRecipe(
    @JvmField val recipeId: String,
    @JvmField val suggestedRecipeId: String,
)
