/*
 * Holds one ingredient's optional id, name and image URL and required amount text.
 */
package app.brirodor

data class Ingredient(
    val ingredientId: String?,
    val name: String?,
    val amount: String,
    val imageUrl: String?,
)
