/*
 * Private wrapper that draws one flag through FlagRow, forwarding the key on reset clicks and the
 * key plus new value on toggles.
 */
package app.ui.flags

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import featureflags.FeatureFlagItem

@Composable
private fun SettingsItemComposable(
    modifier: Modifier,
    item: FeatureFlagItem,
    onClick: (String) -> Unit,
    onToggle: (String, Boolean) -> Unit
) {
    FlagRow(modifier = modifier, item = item, onClick = { onClick(it) }, onToggle = { e, v ->
        onToggle(
            e,
            v
        )
    })
}
