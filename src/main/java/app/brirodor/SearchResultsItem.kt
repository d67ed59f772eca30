/*
 * Lists the grouped instruction results as one full-width lazy-list entry, and
 * RecipeSections.StepList passes a String to onResultClick when a result is tapped.
 */
package app.brirodor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SearchResultsItem(
    private val results: List<InstructionGroup>,
    private val onResultClick: (String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        RecipeSections.StepList(results, onResultClick, Modifier.fillMaxWidth())
    }
}
