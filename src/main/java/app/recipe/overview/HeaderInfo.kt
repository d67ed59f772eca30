package app.recipe.overview

/**
 * The recipe's header: Recipe builds it from the recipe entity; the header reads the image as media
 * (the share text as image), the headline as description and the difficulty as subtitle.
 */
data class HeaderInfo(
    val title: String = "",
    val imageUrl: String? = null,
    val headline: String = "",
    val category: String = "",
    val difficulty: String = "",
    val cookingTime: Int = 0,
    val workingTime: Int = 0,
    val url: String = "",
) {
    val media get() = imageUrl
    val image get() = imageUrl
    val description get() = headline
    val subtitle get() = difficulty
}
