/*
 * Draws the centre of a step indicator: a 16 dp check icon for a finished step, or else the step
 * number as text in the theme's labelSmall style.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.mitador.gocook.R
import app.theme.ThemeLocals
import app.theme.getTypography

@Composable
internal fun StepNumberContent(
    state: StepState,
    stepNumber: Int,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        // CURRENT and NEXT fall to the text branch, so the current step keeps showing its number
        // until it is marked completed.
        if (state == StepState.COMPLETED || state == StepState.CURRENT_COMPLETED) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        } else {
            // The fontSize argument overrides the style's size with that size cut to whole sp, so
            // a style size of 11.5 sp is drawn at 11 sp.
            val style = ThemeLocals.getTypography().labelSmall
            // The number is shown as passed; StepItemContent passes the step number, from 1.
            Text(
                text = stepNumber.toString(),
                fontSize = style.fontSize.value.toInt().sp,
                style = style
            )
        }
    }
}
