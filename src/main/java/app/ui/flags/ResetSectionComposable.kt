/*
 * Private wrapper that draws the per-flag reset button, ActionButton, with the given modifier and
 * callback.
 */
package app.ui.flags

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ResetSectionComposable(
    modifier: Modifier,
    onReset: () -> Unit
) {
    ActionButton(modifier, onReset)
}
