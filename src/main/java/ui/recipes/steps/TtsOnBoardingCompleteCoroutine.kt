/*
 * Persists the TTS onboarding flag before turning the loading flag off.
 */
package ui.recipes.steps

import dk.mitador.gocook.ui.recipes.steps.StepByStepViewModel

suspend fun StepByStepViewModel.ttsOnBoardingComplete() {
    appPreferences.setTtsOnBoarding(true)
    isLoading.value = false
}
