/*
 * Saves the last update time into preferences as whole epoch seconds.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import java.time.OffsetDateTime

internal suspend fun MutablePreferences.setUpdated(time: OffsetDateTime) {
    // The offset is applied first, so equal instants store equal numbers.
    this[AppPreferences.lastUpdateKey] = time.toEpochSecond()
}
