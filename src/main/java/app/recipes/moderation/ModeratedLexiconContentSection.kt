/*
 * Wraps the lexicon list shown in moderated content, empty by default.
 */
package app.recipes.moderation

import lexicon.category.LexiconInfo

data class ModeratedLexiconContent(
    val lexicon: List<LexiconInfo> = emptyList(),
)
