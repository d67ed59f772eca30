/*
 * Persists the timer onboarding flag by suspending on the repository.
 */
package app.navigation

import dk.mitador.gocook.main.MainViewModel

suspend fun MainViewModel.onOnboardingDismissedSuspend() {
    preferencesRepository.setTimerOnboarding()
}
