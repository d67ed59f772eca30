/*
 * Adds the flag list to a lazy column: one row and divider per flag, then one trailing item
 * holding the reset-all button. That button fades and expands in when visible is true, and fades
 * and shrinks out when it is false.
 */
package app.ui.flags

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import featureflags.FeatureFlagItem

@OptIn(ExperimentalAnimationApi::class)
fun LazyListScope.LazyColumnContent(
    items: List<FeatureFlagItem>,
    onClick: (String) -> Unit,
    onToggle: (String, Boolean) -> Unit,
    visible: Boolean,
    onReset: () -> Unit
) {
    // Items are looked up by index, so an empty list adds no rows and only the trailing item.
    items(count = items.size) { itemIndex ->
        val item = items[itemIndex]
        FlagRow(
            modifier = Modifier.padding(16.dp),
            item = item,
            onClick = { onClick(it) },
            onToggle = { e, v -> onToggle(e, v) }
        )
        Divider()
    }
    // The trailing item is added on every call, even while hidden, so the button can animate
    // instead of appearing abruptly.
    item {
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            IconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 28.dp),

                onClick = onReset,
            )
        }
    }
}
