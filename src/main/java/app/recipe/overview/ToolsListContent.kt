/*
 * Fills the lazy list with one item per tool, followed by a single close button item. A list of 3
 * tools therefore yields 4 items, and every tool item gets a null content type.
 */
package app.recipe.overview
import app.recipe.overview.ToolLabelsContentType as ToolContentType

import androidx.compose.foundation.lazy.LazyListScope

class ToolsListContent(
    val tools: List<Tool>,
    val onClose: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        lazy.items(tools.size, key = null, contentType = ToolContentType(tools), itemContent = ToolItem(tools))
        lazy.item(key = null, contentType = null, content = CloseButtonItem(onClose))
    }
}
