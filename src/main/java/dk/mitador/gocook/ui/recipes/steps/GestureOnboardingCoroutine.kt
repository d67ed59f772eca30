/*
 * Sets the step to GESTURE_ONBOARDING, then calls pagerState.e(); the state is written before that
 * call, without suspending.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.MutableState
import c1.n3_2
import ui.recipes.steps.OnboardingStep

suspend fun GestureOnboardingCoroutine(
    pagerState: n3_2,
    stepState: MutableState<OnboardingStep>
) {
    stepState.value = OnboardingStep.GESTURE_ONBOARDING
    pagerState.e()
}
