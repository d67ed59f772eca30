/*
 * Lays out one feature flag as a row, with a text column that takes the free width and a switch at
 * the end. The per-flag reset button sits in an AnimatedVisibility tied to the item's wasTampered
 * value, so it animates in and out. A reset click passes the item's key to onClick. A switch
 * change goes through a ToggleCallback, which pairs the item's key with the new value.
 */
package app.ui.flags

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import featureflags.FeatureFlagItem

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside an AnimatedVisibility
 * content block, as FlagRow does.
 */
@Composable
private fun AnimatedVisibilityScope.AnimatedItemContent(onClick: (String) -> Unit,item: FeatureFlagItem) {
    ActionButton(
        modifier = Modifier.padding(top = 12.dp),
        onClick = { onClick(item.key) }
    )

}

/**
 * One flag: its title and description, the reset button while it is overridden, and a switch with
 * its current value.
 */
@Composable
fun FlagRow(
    modifier: Modifier,
    item: FeatureFlagItem,
    onClick: (String) -> Unit,
    onToggle: (String, Boolean) -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column whatever width the switch leaves, which keeps the
        // switch at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.title, style = MaterialTheme.typography.subtitle1)
            // An empty description adds no second Text, so the row shows no blank line.
            if (item.description.isNotEmpty()) {
                Text(text = item.description, style = MaterialTheme.typography.body2)
            }
            AnimatedVisibility(visible = item.wasTampered) {
                AnimatedItemContent(onClick, item)
            }
        }
        // The switch shows overrideValue, and each change reaches onToggle as the item's key plus
        // the new checked value.
        Switch(checked = item.overrideValue, onCheckedChange = ToggleCallback(onToggle, item))
    }
}
