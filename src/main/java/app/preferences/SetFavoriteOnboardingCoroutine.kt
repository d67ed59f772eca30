package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setFavoriteOnboarding(enabled: Boolean) {
    // Overwrites any earlier value under the favorite onboarding key with the given flag.
    this[AppPreferences.favoriteOnboardingKey] = enabled
}
