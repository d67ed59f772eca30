/*
 * Captures StepProgressBar's arguments as constructor properties and exposes them through a
 * composable lambda. Values are fixed at construction, so showing another step or state means
 * building a new instance.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.mitador.gocook.ui.recipes.steps.StepProgressBar
import app.gesture.GestureRecognizerController

class StepByStepScreen(
    private val currentStep: Int,
    private val stepCount: Int,
    private val enabled: Boolean,
    private val stepStates: BooleanArray,
    private val onAction: () -> Unit,
    private val state: u0.j0_2,
    private val gestureController: GestureRecognizerController,
    private val config: f7.i_2,
    private val modifier: Modifier
) {
    /**
     * Arguments go through positionally, so their order must match StepProgressBar's parameters.
     */
    val content: @Composable () -> Unit = {
        StepProgressBar(
            currentStep,
            stepCount,
            enabled,
            stepStates,
            onAction,
            state,
            gestureController,
            config,
            modifier
        )
    }
}
