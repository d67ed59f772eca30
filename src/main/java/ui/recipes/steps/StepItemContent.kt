/*
 * Draws one tappable round step indicator, a 32 dp surface in a circular border, whose click sends
 * this step's index to onClick and whose centre is drawn by StepNumberContent.
 */
package ui.recipes.steps

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import app.theme.getColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun StepItemContent(
    modifier: Modifier,
    border: BorderStroke,
    onClick: (Int) -> Unit,
    index: Int,
    color: Color,
    state: StepState
) {
    // Keyed on onClick and index, so a new IndexClickLambda is built only when one of them changes
    // and Surface gets the same instance on other recompositions.
    val onClickAction = remember(onClick, index) { IndexClickLambda(index, onClick) }
    // The border sits outside the 4 dp padding, so it rings a 40 dp box with a 4 dp gap around the
    // 32 dp filled circle.
    Surface(
        onClick = onClickAction,
        modifier = modifier
            .border(border, CircleShape)
            .padding(4.dp)
            .size(32.dp),
        shape = CircleShape,
        color = ThemeLocals.getColors().background.surface,
        contentColor = color
    ) {
        // The step number shown is the list index plus one, as the progress counts steps.
        StepNumberContent(state, index + 1)
    }
}
