/*
 * Saves the deleted-check time into preferences as whole epoch seconds.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import java.time.OffsetDateTime

internal suspend fun MutablePreferences.setDeletedCheck(time: OffsetDateTime) {
    // Fractional seconds are dropped, and any earlier value is overwritten.
    this[AppPreferences.deletedCheckKey] = time.toEpochSecond()
}
