package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Updates the persisted preference that indicates whether subtitles are enabled.
 *
 * @param enabled `true` to enable subtitles, `false` to disable them.
 */
internal suspend fun MutablePreferences.setSubtitledEnabled(enabled: Boolean) {
    // Both true and false are written explicitly, replacing any earlier value.
    this[AppPreferences.subtitlesEnabledKey] = enabled
}
