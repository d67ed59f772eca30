package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.MutableState
import c0.d_2
import c1.n3_2
import kotlinx.coroutines.CoroutineScope
import ui.recipes.steps.OnboardingStep

class GestureOnboardingLauncher(
    private val scope: CoroutineScope,
    private val pagerState: n3_2,
    private val stepState: MutableState<OnboardingStep>
) : () -> Unit {
    /**
     * Hands d_2.A a lambda that runs GestureOnboardingCoroutine with this pager and step state, so an
     * instance works wherever a no-argument callback is expected.
     */
    override fun invoke() {
        d_2.A(
            scope,
            null,
            null,
            { GestureOnboardingCoroutine(pagerState, stepState) },
            3
        )
    }
}
