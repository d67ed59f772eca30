/*
 * Composable lambda handing the captured tint, active flag and filled victory drawable to
 * IdleGestureLabel.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dk.mitador.gocook.R

class VictoryIconWithLabel(
    private val active: Boolean,
    private val tint: Color
) {
    val content: @Composable () -> Unit = {
        IdleGestureLabel(tint, R.drawable.ic_victory_filled, active)
    }
}
