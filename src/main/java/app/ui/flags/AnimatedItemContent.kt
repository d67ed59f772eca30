package app.ui.flags

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import featureflags.FeatureFlagItem

/**
 * A click reports only item.key; the button is padded 12.dp from the top.
 */
@Composable
private fun AnimatedVisibilityScope.AnimatedItemContent(onClick: (String) -> Unit,item: FeatureFlagItem) {
    ActionButton(
        modifier = Modifier.padding(top = 12.dp),
        onClick = { onClick(item.key) }
    )

}
