package app.moderation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Share of maxDistance scrolled within the first item; 1 once the first item is passed.
fun ScrollProgressFraction(density: Density, scrollState: LazyListState, maxDistance: Dp) =
    (if (scrollState.firstVisibleItemIndex == 0) {
        // maxDistance 100dp at density 2 is 200px; offset 50px gives 0.25.
        scrollState.firstVisibleItemScrollOffset / density.run { maxDistance.toPx() }
    } else {
        1f
    }).coerceAtMost(1f)
