/*
 * Places the recipe search card in a lazy-list entry and forwards each query change to the caller.
 */
package app.brirodor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SearchFieldItem(
    private val onQueryChange: (String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        RecipeSections.Card(onQueryChange = onQueryChange)
    }
}
