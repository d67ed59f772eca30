/*
 * Draws the filled victory drawable through the gesture-validating icon, passing the caller's tint
 * and filled flag straight through.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.recipes.steps.ValidatingGestureIcon
import dk.mitador.gocook.R

@Composable
fun TintedVictoryIcon(
    tint: Long,
    filled: Boolean,
) = ValidatingGestureIcon(
    tint,
    R.drawable.ic_victory_filled,
    filled,
)
