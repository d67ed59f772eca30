package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setTimerOnboarding() {
    // Always writes true to PermissionRequestCountFlow, so nothing here resets it to false.
    this[PermissionRequestCountFlow] = true
}
