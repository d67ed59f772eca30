/*
 * A no-argument callback with two paths. When the view model asks for TTS onboarding, it hands
 * TtsOnboardingCoroutine to d_2.A with scope. Otherwise it acts on ttsControlState directly and
 * hands nothing to d_2.A.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.MutableState
import c0.d_2
import c1.n3_2
import kotlinx.coroutines.CoroutineScope
import ui.recipes.steps.OnboardingStep

class TtsOnboardingLauncher(
    private val viewModel: UiState,
    private val scope: CoroutineScope,
    private val pagerState: n3_2,
    private val stepState: MutableState<OnboardingStep>
) : () -> Unit {
    override fun invoke() {
        if (viewModel.shouldShowTtsOnboarding) {
            d_2.A(
                scope,
                null,
                null,
                { TtsOnboardingCoroutine(pagerState, stepState) },
                3
            )
        } else {
            val state = viewModel.ttsControlState
            // This is called directly inside invoke; nothing is handed to d_2.A on this branch.
            state.d.b(state.a)
        }
    }
}
