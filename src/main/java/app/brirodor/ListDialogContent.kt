/*
 * Stacks one listItem per ContextMenuGroup in list order. A click passes that group's name to
 * onItemClick, and an empty list gives an empty Column.
 */
package app.brirodor

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun list(
    options: List<ContextMenuGroup>,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    content = {
        options.forEach { item ->
            listItem(
                item = item,
                onClick = { onItemClick(item.name) }
            )
        }
    }
)
