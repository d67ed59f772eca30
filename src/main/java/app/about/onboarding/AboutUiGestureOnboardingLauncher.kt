/*
 * Callback that, each time it is invoked, launches AboutUiGestureOnboardingEffect in the stored
 * scope with the stored scrollState and onboardingState; the state change happens inside that
 * coroutine, not synchronously at the call.
 */
package app.about.onboarding

import c1.n3_2
import g1.i1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AboutUiGestureOnboardingLauncher(
    private val scope: CoroutineScope,
    private val scrollState: n3_2,
    private val onboardingState: i1_2<OnboardingStep>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            AboutUiGestureOnboardingEffect(
                scrollState = scrollState,
                onboardingState = onboardingState
            )
        }
    }
}
