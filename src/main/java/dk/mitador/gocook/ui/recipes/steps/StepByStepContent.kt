/*
 * Chooses the gesture-status icon for the step-by-step screen. When isAuthenticated or enabled is
 * false, it draws a plain Icon and returns early. Otherwise it collects the controller's state and
 * maps each GestureState to a StepContentWrapper holding an icon composable. ActionStateRow,
 * imported as StepContentIcon, renders that wrapper.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import app.gesture.GestureRecognizerController
import androidx.compose.material.Icon
import dk.mitador.gocook.ui.recipes.steps.ActionStateRow as StepContentIcon

@Composable
fun StepByStepContent(
    isAuthenticated: Boolean,
    enabled: Boolean,
    stateHolder: GestureRecognizerController,
    sizeDp: Int
) {

    if (!isAuthenticated || !enabled) {
        Icon(
            painterResource(sizeDp),
            null
        )
        return
    }

    // Delegated state: each new value from the controller recomposes this function and runs the
    // when again.
    val gestureState by stateHolder.collectResultsAsState()

    // Each recognizer state gets its own icon content.
    val content: StepContentWrapper = when (gestureState) {
        // enabled is always true past the early return, so every icon below receives true.
        GestureRecognizerController.GestureState.Running -> StepContentWrapper.Running({ StatusIcon(enabled) })
        GestureRecognizerController.GestureState.Idle -> StepContentWrapper.Idle({ OpenPalmIcon(enabled) })
        GestureRecognizerController.GestureState.Failed -> StepContentWrapper.Failed({ TintedVictoryIcon(GestureRecognizerController.Timeouts.SHORT_TIMEOUT.inWholeMilliseconds, enabled) })
        GestureRecognizerController.GestureState.Paused -> StepContentWrapper.Paused({ PalmFilledIcon(GestureRecognizerController.Timeouts.SHORT_TIMEOUT.inWholeMilliseconds, enabled) })
        GestureRecognizerController.GestureState.Stopped -> StepContentWrapper.Stopped({ PalmUnknownIconContent(enabled) })
        GestureRecognizerController.GestureState.Starting -> StepContentWrapper.Starting({ VictoryIcon(enabled) })
        // Transition reuses the Running wrapper and StatusIcon, so both states look the same.
        GestureRecognizerController.GestureState.Transition -> StepContentWrapper.Running({ StatusIcon(enabled) })
    }
    StepContentIcon(content)
}
