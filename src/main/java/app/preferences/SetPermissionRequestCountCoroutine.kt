package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Persists the number of times the app has requested permissions to the application's preferences.
 *
 * @param count The number of permission requests to store.
 */
internal suspend fun MutablePreferences.setPermissionRequestCount(count: Int) {
    // There is no range check, so zero or negative counts are stored as given.
    this[AppPreferences.permissionRequestCountKey] = count
}
