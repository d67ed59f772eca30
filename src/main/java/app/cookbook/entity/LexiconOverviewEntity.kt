/*
 * Flat row for listing lexicon items by id, type, title and optional image.
 */
package app.cookbook.entity

data class LexiconOverviewEntity(
    val id: String,
    val type: String,
    val title: String,
    val image: String?,
)
