/*
 * Describes one lexicon entry by its id, title and optional image.
 */
package lexicon.category

data class LexiconInfo(
    val id: String,
    val title: String,
    val image: String?
)
