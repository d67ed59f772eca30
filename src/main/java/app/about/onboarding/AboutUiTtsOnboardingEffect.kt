/*
 * Sets onboardingState to TTS_ONBOARDING before calling e() on scrollState, so the step is already
 * set while e() runs.
 */
package app.about.onboarding

import c1.n3_2
import g1.i1_2

internal suspend fun AboutUiTtsOnboardingEffect(
    scrollState: n3_2,
    onboardingState: i1_2<OnboardingStep>,
) {
    onboardingState.value = OnboardingStep.TTS_ONBOARDING

    scrollState.e()
}
