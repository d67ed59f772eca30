package ui.effect

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * True while the list's last item is fully in view (the readable form of LazyStateUtils.kt's
 * compiled rememberIsLastItemFullyVisible). No visible items counts as fully visible.
 */
@Composable
fun LazyListState.isScrolledToEnd(): State<Boolean> = remember(this) {
    derivedStateOf {
        val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
        when {
            lastItem == null -> true
            lastItem.index != layoutInfo.totalItemsCount - 1 -> false
            else -> layoutInfo.viewportStartOffset + (lastItem.offset + lastItem.size) <= layoutInfo.viewportEndOffset
        }
    }
}
