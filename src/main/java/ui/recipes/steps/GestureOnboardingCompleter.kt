package ui.recipes.steps

import dk.mitador.gocook.ui.recipes.steps.StepByStepViewModel
import kotlinx.coroutines.withContext

/** Updates the gesture onboarding preference on the preferences' dispatcher. */
suspend fun GestureOnboardingCompleter(
    viewModel: StepByStepViewModel
) {
    val appPreferences = viewModel.appPreferences
    // Suspends the caller until the write finishes on the preferences' dispatcher.
    withContext(appPreferences.dispatcher) {
        appPreferences.setGestureOnboarding()
    }
}
