/*
 * Pairs a category id with an emoji, and Moshi generates its adapter.
 */
package dk.mitador.gocook.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryEmoji(
    val categoryId: String,
    val emoji: String,
)
