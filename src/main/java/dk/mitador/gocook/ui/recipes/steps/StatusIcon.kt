/*
 * Renders PalmIcon with the given enabled flag and nothing else.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import ui.recipes.steps.PalmIcon

@Composable
fun StatusIcon(
    enabled: Boolean
) {
    PalmIcon(enabled)
}
