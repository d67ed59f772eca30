/*
 * Groups a list of Ingredient entries under an optional header.
 */
package app.brirodor

data class IngredientGroup(val header: String?, val ingredientAmounts: List<Ingredient>)
