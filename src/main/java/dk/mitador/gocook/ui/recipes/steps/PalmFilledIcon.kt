/*
 * Draws the filled palm drawable through ValidatingGestureIcon, forwarding durationMs and enabled
 * unchanged in that order.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import dk.mitador.gocook.R
import ui.recipes.steps.ValidatingGestureIcon

@Composable
fun PalmFilledIcon(
    durationMs: Long,
    enabled: Boolean
) {
    ValidatingGestureIcon(durationMs, R.drawable.ic_palm_filled, enabled)
}
