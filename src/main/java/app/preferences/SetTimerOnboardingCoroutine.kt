package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setTimerOnboarding() {
    // Always writes true to the timers onboarding key, so nothing here resets it to false.
    this[AppPreferences.timersOnboardingKey] = true
}
