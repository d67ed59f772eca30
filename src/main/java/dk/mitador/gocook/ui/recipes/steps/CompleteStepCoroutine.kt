/*
 * Sets loading to true, suspends, switches the step to COMPLETION, runs onComplete, then calls
 * pagerState.e().
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.MutableState
import c1.n3_2
import kotlinx.coroutines.delay
import ui.recipes.steps.OnboardingStep

suspend fun CompleteStepCoroutine(
    onComplete: () -> Unit,
    pagerState: n3_2,
    loadingState: MutableState<Boolean>,
    stepState: MutableState<OnboardingStep>
) {

    loadingState.value = true
    // Loading is already true during this 500 ms wait, before the step changes.
    delay(500)
    stepState.value = OnboardingStep.COMPLETION
    onComplete()
    pagerState.e()
}
