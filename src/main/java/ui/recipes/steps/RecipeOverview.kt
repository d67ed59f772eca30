/*
 * Pairs instruction groups with ingredient groups; EMPTY is one shared instance with both lists
 * empty.
 */
package ui.recipes.steps

import app.brirodor.IngredientGroup
import app.brirodor.InstructionGroup

data class RecipeOverview(
    val steps: List<InstructionGroup>,
    val ingredients: List<IngredientGroup>,
) {
    companion object {
        val EMPTY = RecipeOverview(emptyList(), emptyList())
    }
}
