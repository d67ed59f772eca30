/*
 * A list of items with a title; the title may be null.
 */
package app.moderation

data class ModeratedContentSection<T>(
    val title: String?,
    val items: List<T>
)
