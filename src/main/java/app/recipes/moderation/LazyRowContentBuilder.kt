/*
 * Builds the item content for a lazy list, one lexicon item per entry.
 */
package app.recipes.moderation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import lexicon.category.LexiconInfo
import lexicon.category.LexiconItem

class LazyRowContentBuilder(
    private val lexicons: List<LexiconInfo>,
    private val onLexiconClick: (String) -> Unit
) : (LazyListScope) -> Unit {

    override operator fun invoke(scope: LazyListScope) {
        scope.items(lexicons) { lexiconInfo ->
            LexiconItem(
                lexicon = lexiconInfo,
                modifier = Modifier
            ) {
                // Only the lexicon's id reaches the callback, not the whole LexiconInfo.
                onLexiconClick.invoke(lexiconInfo.id)
            }
        }
    }
}
