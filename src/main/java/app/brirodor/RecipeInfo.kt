package app.brirodor

/**
 * The id serves as the lazy list key, so ids must be unique within a list.
 */
data class RecipeInfo(
    val id: String,
    val difficulty: String,
    val title: String,
    val cookingTime: Int,
    val image: String?,
    val category: String,
    val isFavorite: Boolean,
)
