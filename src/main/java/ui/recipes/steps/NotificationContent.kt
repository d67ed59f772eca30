/*
 * Forwards the show flag unchanged to ActiveIndicator.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable

@Composable
private fun NotificationContent(show: Boolean) {
    ActiveIndicator(show)
}
