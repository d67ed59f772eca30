package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores `true` in the gesture onboarding preference to record that the gesture onboarding was shown.
 */
internal suspend fun MutablePreferences.setGestureOnboarding() {
    // Only true is ever written here, so this call cannot clear the flag.
    this[AppPreferences.gestureOnboardingKey] = true
}
