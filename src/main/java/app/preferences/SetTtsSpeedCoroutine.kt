package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Persists the text-to-speech speed setting to application preferences.
 *
 * @param speed The speech rate to store.
 */
internal suspend fun MutablePreferences.setTtsSpeed(speed: Float) {
    // The speed is stored as given, with no clamping, so zero or negative values persist.
    this[AppPreferences.ttsSpeedKey] = speed
}
