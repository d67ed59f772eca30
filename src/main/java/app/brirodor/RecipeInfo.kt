package app.brirodor

/**
 * The id serves as the lazy list key, so ids must be unique within a list.
 */
data class RecipeInfo(
    val id: String,
    val subtitle: String,
    val name: String,
    val duration: Int,
    val imageUrl: String?,
    val category: String,
    val isFavorite: Boolean,
)

/** The recipe cards and lists name their items Recipe. */
typealias Recipe = RecipeInfo
