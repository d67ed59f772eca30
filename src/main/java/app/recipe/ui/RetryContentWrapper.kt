/*
 * Passes the colours, retry callback and modifier straight to ClearIconButton, adding nothing.
 */
package app.recipe.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.GoCookColors

@Composable
fun RetryContentWrapper(
    config: GoCookColors,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ClearIconButton(config, onRetry, modifier)
}
