/*
 * Shows ValidatingGestureIcon for a step number with the filled palm drawable, passing the
 * gestures flag through.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import dk.mitador.gocook.R

@Composable
private fun PalmFilledIconContent(stepNumber: Long, gesturesEnabled: Boolean,) {
    ValidatingGestureIcon(
        stepNumber = stepNumber,
        iconResId = R.drawable.ic_palm_filled,
        gesturesEnabled = gesturesEnabled,
    )
}
