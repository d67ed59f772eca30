/*
 * Adds nine lazy items in a fixed order: title, entries, links, groups and close button, with a
 * SectionSpacer between each pair.
 */
package app.brirodor

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.dialogListContent(
    title: String,
    entries: List<ListEntry>,
    onItemClick: (String) -> Unit,
    items: List<ContextMenuGroup>,
    onClose: () -> Unit
) {
    item { DialogListTitle(title) }
    item { SectionSpacer() }
    item { DialogListEntries(entries) }
    item { SectionSpacer() }
    item { DialogListLinks(onItemClick) }
    item { SectionSpacer() }
    // All groups form one item, so they are composed together rather than one by one.
    item { list(items, onItemClick) }
    item { SectionSpacer() }
    item { DialogListCloseButton(onClose) }
}
