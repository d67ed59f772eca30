package app.navigation

import androidx.navigation.NavController
import dk.mitador.gocook.main.MainViewModel

suspend fun MainViewModel.onFavoriteSuspend(
    favorited: Boolean,
    navController: NavController
) {
    // Un-favoriting never shows the onboarding dialog.
    if (!favorited) return
    // Show the onboarding dialog only the first time something is favorited
    if (!preferencesRepository.getFavoriteOnboarding()) {
        navController.navigate("dialog/favoriteOnboarding")
        // Set after navigate, so if this write fails the dialog is shown again next time.
        preferencesRepository.setFavoriteOnboarding(true)
    }
}
