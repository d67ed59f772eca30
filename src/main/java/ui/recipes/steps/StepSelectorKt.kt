/*
 * Draws a horizontally scrolling row of round step indicators plus an arrow button that scrolls
 * the row on. StepSelector works out a StepState for each index from currentStep and
 * completedSteps. StepIndicator turns that state into a text colour and border, and
 * StepItemContent draws it and sends taps back as the index through onStepClick. The caller owns
 * the LazyListState, which both the row and the arrow button use, so scroll position and the
 * end-of-list check stay in step.
 */
package ui.recipes.steps

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import app.theme.getColors
import kotlinx.coroutines.launch
import ui.effect.isScrolledToEnd

/**
 * Horizontal content padding at both ends of the step row.
 */
val defaultPadding: Dp = 16.dp

/**
 * Arrow button laid over the end of the step row: a strip in the secondary accent colour, rounded
 * only on its start side, holding a glowing circle with a right arrow.
 */
@Composable
fun StepProgressBar(
    modifier: Modifier = Modifier
) {
    // The 16 dp end padding lets the coloured strip reach past the circle toward the right edge.
    Box(
        modifier = modifier
            .background(
                ThemeLocals.getColors().accent.secondary,
                RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50)
            )
            .padding(end = 16.dp)
    ) {
        // Drawn first and shifted 2 dp right and down, so this radial glow shows as a soft halo
        // behind the Surface drawn after it.
        Box(
            modifier = Modifier
                .offset(2.dp, 2.dp)
                .size(32.dp)
                .background(
                    Brush.radialGradient(
                        0.5f to ThemeLocals.getColors().accent.secondary,
                        1.0f to Color.Transparent
                    ),
                    CircleShape
                )
        )
        Surface(
            modifier = Modifier.size(32.dp),
            shape = CircleShape,
            color = ThemeLocals.getColors().background.surface,
            contentColor = ThemeLocals.getColors().icon.primary
        ) {
            Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}

/**
 * currentStep and the indexes passed to onStepClick are zero-based list positions, and stepCount
 * sets how many indicators are built.
 */
@Composable
fun StepSelector(
    currentStep: Int,
    stepCount: Int,
    completedSteps: BooleanArray,
    onStepClick: (Int) -> Unit,
    stepSelectorListState: LazyListState,
    modifier: Modifier = Modifier
) {
    // animateScrollToItem suspends, so the click handler launches it in this scope, which is
    // cancelled when StepSelector leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Its value is read during composition below, so the arrow button appears or disappears when
    // the end-of-list state changes.
    val scrolledToEnd = stepSelectorListState.isScrolledToEnd()
    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = stepSelectorListState,
            contentPadding = PaddingValues(horizontal = defaultPadding),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(stepCount) { index ->
                val completed = completedSteps.getOrElse(index) { false }
                // The zero-based index goes in as stepNumber, and StepItemContent adds one, so
                // index 0 shows as 1.
                StepIndicator(
                    stepNumber = index,
                    state = when {
                        // This must come before the plain current-step test, or a completed
                        // current step would be shown as CURRENT.
                        index == currentStep && completed -> StepState.CURRENT_COMPLETED
                        index == currentStep -> StepState.CURRENT
                        completed -> StepState.COMPLETED
                        else -> StepState.NEXT
                    },
                    onClick = onStepClick
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Button at the end edge that scrolls on while not all steps are in view
        if (!scrolledToEnd.value) {
            StepProgressBar(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable {
                        coroutineScope.launch {
                            // The target index is the item count, one past the last index; with 8
                            // steps it asks for index 8.
                            stepSelectorListState.animateScrollToItem(
                                stepSelectorListState.layoutInfo.totalItemsCount
                            )
                        }
                    }
            )
        }
    }
}

/**
 * Maps a StepState to colours and a border and draws the step through StepItemContent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StepIndicator(
    stepNumber: Int,
    state: StepState,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only NEXT steps use the primary text colour, and all other states use the secondary colour.
    val color = if (state == StepState.NEXT)
        ThemeLocals.getColors().text.primary
    else
        ThemeLocals.getColors().text.secondary
    // Steps other than the current one get a transparent border of the same 2 dp width, so every
    // indicator keeps the same size and only the current one shows an accent ring.
    val border = if (state != StepState.CURRENT && state != StepState.CURRENT_COMPLETED)
        BorderStroke(2.dp, Color.Transparent)
    else
        BorderStroke(2.dp, ThemeLocals.getColors().accent.primary)
    // Turning off the minimum touch-target size keeps each indicator at its 40 dp drawn size, so
    // the 24 dp spacing between indicators is not widened.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        StepItemContent(modifier, border, onClick, stepNumber, color, state)
    }
}
