/*
 * Shows PalmIcon with the open filled palm drawable, using isEnabled as its show flag.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import dk.mitador.gocook.R

@Composable
private fun PalmIconContent(isEnabled: Boolean) {
    PalmIcon(
        icon = R.drawable.ic_open_palm_filled,
        show = isEnabled,
    )
}
