/*
 * Holds one category together with the lexicon entries listed under it.
 */
package lexicon.category

import app.recipes.moderation.CategoryInfo

data class CategoryLevelInfo(
    val category: CategoryInfo,
    val entries: List<LexiconInfo>
)
