package ui.recipes.steps

import app.cookbook.entity.RecipePortionIngredientFullEntity

/**
 * An ingredient a step needs, as the chosen portion lists it.
 */
class Ingredient(entity: RecipePortionIngredientFullEntity) {
    /** The linked ingredient's name; null when the portion's entry links none. */
    val name: String? = entity.ingredient?.title

    /** The portion's text for it, amount and unit included ("5 dl. mælk"). */
    val amount: String = entity.recipePortionIngredient.text

    val unit: String = amount

    val imageUrl: String? = entity.ingredient?.image

    /** The linked ingredient's id, which opens its detail; null when none is linked. */
    val link: String? = entity.recipePortionIngredient.ingredientId

    /** The text read aloud, with the unit written out. */
    val speechText: String
        get() = DeciliterUnitReplacer(this)
}
