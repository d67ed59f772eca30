/*
 * Private wrapper around FlagList that passes the modifier, items and enabled flag through
 * unchanged and wraps each callback in a lambda that forwards the same arguments. It opts in to
 * the experimental animation and foundation APIs for that call.
 */
package app.ui.flags

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import featureflags.FeatureFlagItem

@OptIn(ExperimentalAnimationApi::class, ExperimentalFoundationApi::class)
@Composable
private fun SettingsListComposable(
    modifier: Modifier,
    items: List<FeatureFlagItem>,
    enabled: Boolean,
    onClick: (String) -> Unit,
    onReset: () -> Unit,
    onToggle: (String, Boolean) -> Unit
) {
    FlagList(
        modifier = modifier,
        items = items,
        enabled = enabled,
        onClick = { onClick(it) },
        onReset = { onReset() },
        onToggle = { e, v -> onToggle(e, v) })
}
