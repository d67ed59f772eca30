package app.moderation

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

// Vertical offset shrinks as progress grows, but never drops below direction.
fun SectionOffsetProvider(density: Density, maxOffset: Dp, direction: Int, progress: State<Float>) =
    density.run { maxOffset.toPx() }.let {
        // maxOffset 40dp at density 2 is 80px; progress 0.25 gives 60.
        IntOffset(0, ((1 - progress.value) * it).coerceAtLeast(direction.toFloat()).toInt())
    }
