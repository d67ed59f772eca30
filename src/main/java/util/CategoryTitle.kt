package util

import dk.mitador.gocook.core.CategoryEmoji

/**
 * A category's title with the emoji remote config gives its id in front, or the title alone when
 * it gives none.
 */
fun categoryTitle(categoryId: String, title: String, emojis: List<CategoryEmoji>): String =
    emojis.firstOrNull { it.categoryId == categoryId }?.let { "${it.emoji} $title" } ?: title
