/*
 * Holds the ID, text and image URL that the hero section shows.
 */
package app.moderation

data class HeroHighlight(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val videoImageUrl: String = "",
)
