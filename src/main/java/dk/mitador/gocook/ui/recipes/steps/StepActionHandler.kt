/*
 * A no-argument callback that toggles gesture recognition. A running controller is stopped. A
 * stopped one is started, unless the view model asks for gesture onboarding; then
 * GestureOnboardingCoroutine is handed to d_2.A with scope instead.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.MutableState
import app.gesture.GestureRecognizerController
import c0.d_2
import c1.n3_2
import kotlinx.coroutines.CoroutineScope
import ui.recipes.steps.OnboardingStep

class StepActionHandler(
    private val stateHolder: GestureRecognizerController,
    private val viewModel: UiState,
    private val scope: CoroutineScope,
    private val pagerState: n3_2,
    private val stepState: MutableState<OnboardingStep>
) : () -> Unit {
    override fun invoke() {
        if (!stateHolder.isRunning()) {
            if (viewModel.shouldShowGestureOnboarding) {
                // The controller is left stopped on this path; the coroutine only changes the step
                // and calls pagerState.e().
                d_2.A(
                    scope,
                    null,
                    null,
                    { GestureOnboardingCoroutine(pagerState, stepState) },
                    3
                )
            } else {
                stateHolder.start()
            }
        } else {
            stateHolder.stop()
        }
    }
}
