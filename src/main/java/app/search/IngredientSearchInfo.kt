/*
 * Holds one ingredient search hit as immutable values; image is nullable.
 */
package app.search

data class IngredientSearchInfo(
    val id: String,
    val title: String,
    val description: String,
    val image: String?,
)
