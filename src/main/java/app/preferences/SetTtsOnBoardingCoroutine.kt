package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setTtsOnBoarding(enabled: Boolean) {
    // The enabled value goes under the tts onboarding key and replaces any earlier one.
    this[AppPreferences.ttsOnboardingKey] = enabled
}
