package app.ui.flags

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import featureflags.FeatureFlagItem

/**
 * The flags, one row each, then the reset-all button, shown while enabled. onClick resets the flag
 * with the given key, onReset resets them all.
 */
@Composable
fun FlagList(
    modifier: Modifier,
    items: List<FeatureFlagItem>,
    enabled: Boolean,
    onClick: (String) -> Unit,
    onReset: () -> Unit,
    onToggle: (String, Boolean) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        LazyColumnContent(items, onClick, onToggle, enabled, onReset)
    }
}
