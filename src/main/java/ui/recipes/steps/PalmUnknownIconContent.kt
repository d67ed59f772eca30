/*
 * Captures the active flag in a composable lambda that draws the filled unknown-palm drawable via
 * TintedIcon.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import dk.mitador.gocook.R
import ui.recipes.steps.TintedIcon as GestureIcon

class PalmUnknownIconContent(private val active: Boolean) {
    val content: @Composable () -> Unit = {
        GestureIcon(R.drawable.ic_palm_unknown_filled, active)
    }
}
