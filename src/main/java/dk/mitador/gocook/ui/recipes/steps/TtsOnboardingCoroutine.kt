/*
 * Sets the step to TTS_ONBOARDING, then calls pagerState.e(); it matches
 * GestureOnboardingCoroutine apart from the step value.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.MutableState
import c1.n3_2
import ui.recipes.steps.OnboardingStep

suspend fun TtsOnboardingCoroutine(
    pagerState: n3_2,
    stepState: MutableState<OnboardingStep>
) {
    stepState.value = OnboardingStep.TTS_ONBOARDING
    pagerState.e()
}
