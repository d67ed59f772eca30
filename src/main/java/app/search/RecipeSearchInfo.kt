/*
 * Holds one recipe search hit as immutable values; cookingTime is an Int and image is nullable.
 */
package app.search

data class RecipeSearchInfo(
    val id: String,
    val difficulty: String,
    val title: String,
    val description: String,
    val cookingTime: Int,
    val image: String?,
    // Always empty.
    val category: String = "",
)
