/*
 * Computes bottom padding that keeps content above the on-screen keyboard. It reads the keyboard
 * and system bar insets in pixels, compares them, and converts the difference back to dp.
 */
package app.search

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

object StatusBarOffsetModifier {
    // Pads the bottom by how far the keyboard reaches above the system bars plus 92dp.
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val imeInsets = WindowInsets.ime
        val systemBarsInsets = WindowInsets.systemBars
        val density = LocalDensity.current
        val y = with(density) { 92f.dp.toPx() }
        val imeBottom = imeInsets.getBottom(density)
        // Example at density 2: 48px of system bars plus 184px gives 232px.
        val systemBarsBottom = systemBarsInsets.getBottom(density) + y
        return modifier.padding(
            bottom = if (imeBottom > systemBarsBottom) {
                with(density) { (imeBottom - systemBarsBottom).toDp() }
            } else {
                0.dp
            }
        )
    }
}
