/*
 * Private wrapper that passes its modifier and reset callback straight to IconButton.
 */
package app.ui.flags

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ButtonComposable(modifier: Modifier, onReset: () -> Unit) {
    IconButton(modifier, onReset)
}
