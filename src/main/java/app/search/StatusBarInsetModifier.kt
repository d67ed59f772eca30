/*
 * Wraps a modifier so the keyboard-aware bottom padding from StatusBarOffsetModifier is worked out
 * during the composition of each element that uses it.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo

object StatusBarInsetModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.composed(inspectorInfo = NoInspectorInfo) {
            StatusBarOffsetModifier(this)
        }
    }
}
