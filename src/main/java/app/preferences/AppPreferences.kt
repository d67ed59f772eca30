/*
 * Stores app settings and onboarding flags in a Preferences DataStore that takes over the values
 * of the app's default SharedPreferences on first load. The constructor builds the one store. Flow
 * properties map every stored snapshot to a value, with a default when the key is missing. Suspend
 * getters read a single snapshot with first(), and suspend setters write through edit. Timestamps
 * are held as epoch seconds and turned into OffsetDateTime in the device's zone on read.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.File
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

class AppPreferences(context: Context) {
    private val preferencesStore: DataStore<Preferences>

    init {
        // The name packageName + "_preferences" matches the file that the default
        // SharedPreferences use, so those stored values are what gets migrated.
        val sharedPrefsProducer = {
            context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        }

        // PreferenceDataStoreFactory checks that the produced file has the preferences_pb
        // extension and throws otherwise, so keep this suffix if the name changes.
        val fileName = "preferences.preferences_pb"
        val fileProducer: () -> File =
            { File(context.applicationContext.filesDir, "datastore/$fileName") }

        // The store does its file reads and writes in this scope, and SupervisorJob keeps one
        // failed child from cancelling the rest.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // Migrates all keys of the default shared preferences into the DataStore
        preferencesStore = PreferenceDataStoreFactory.create(
            migrations = listOf(SharedPreferencesMigration(sharedPrefsProducer)),
            scope = scope,
            produceFile = fileProducer
        )
    }

    /**
     * Like the other flows, this emits again on every change to any key, not just this one.
     */
    val timersOnboarding: Flow<Boolean> =
        preferencesStore.data.map { it[timersOnboardingKey] ?: false }

    /**
     * The first value is the gesture flag and the second is the TTS flag.
     */
    val gestureAndTtsOnboarding: Flow<Pair<Boolean, Boolean>> =
        preferencesStore.data.map {
            Pair(it[gestureOnboardingKey] ?: false, it[ttsOnboardingKey] ?: false)
        }

    val subtitlesEnabled: Flow<Boolean> =
        preferencesStore.data.map {
            // Subtitles default to on when never set, unlike the onboarding flags.
            it[subtitlesEnabledKey] ?: true
        }

    val ttsSpeed: Flow<Float> =
        preferencesStore.data.map { it[ttsSpeedKey] ?: 1f }

    val permissionRequestCount: Flow<Int> =
        preferencesStore.data.map {
            it[permissionRequestCountKey] ?: 0
        }

    /**
     * first() suspends until the store is loaded, with migration done, then returns one snapshot
     * and does not watch for later changes.
     */
    suspend fun getFavoriteOnboarding(): Boolean {
        return preferencesStore.data.first()[favoriteOnboardingKey] ?: false
    }

    suspend fun getTtsOnBoarding(): Boolean {
        return preferencesStore.data.first()[ttsOnboardingKey] ?: false
    }

    suspend fun getUpdated(): OffsetDateTime {
        // With no saved value, a fixed epoch-second fallback is used.
        val l = preferencesStore.data.first()[lastUpdateKey] ?: 1694092685L
        return OffsetDateTime.ofInstant(Instant.ofEpochSecond(l), ZoneId.systemDefault())
    }

    suspend fun getDeletedCheck(): OffsetDateTime {
        // With no saved value, 0 gives the epoch start in the system zone.
        val l = preferencesStore.data.first()[deletedCheckKey] ?: 0L
        return OffsetDateTime.ofInstant(Instant.ofEpochSecond(l), ZoneId.systemDefault())
    }

    /** The dispatcher callers write the preferences on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * edit runs the change as one atomic read-modify-write and returns only after it is persisted.
     * The change itself is done by a MutablePreferences extension called inside edit.
     */
    suspend fun setUpdated(time: OffsetDateTime) { preferencesStore.edit { it.setUpdated(time) } }

    suspend fun setDeletedCheck(time: OffsetDateTime) { preferencesStore.edit { it.setDeletedCheck(time) } }

    suspend fun setFavoriteOnboarding(enabled: Boolean) { preferencesStore.edit { it.setFavoriteOnboarding(enabled) } }

    suspend fun setGestureOnboarding() { preferencesStore.edit { it.setGestureOnboarding() } }

    suspend fun setPermissionRequestCount(count: Int) { preferencesStore.edit { it.setPermissionRequestCount(count) } }

    suspend fun setSubtitledEnabled(enabled: Boolean) { preferencesStore.edit { it.setSubtitledEnabled(enabled) } }

    suspend fun setTimerOnboarding() { preferencesStore.edit { it.setTimerOnboarding() } }

    suspend fun setTtsOnBoarding(enabled: Boolean) { preferencesStore.edit { it.setTtsOnBoarding(enabled) } }

    suspend fun setTtsSpeed(speed: Float) { preferencesStore.edit { it.setTtsSpeed(speed) } }

    companion object {
        /**
         * These key names are the persisted strings and are matched by name when migrating.
         * Renaming one leaves earlier stored values unread.
         */
        internal val lastUpdateKey = longPreferencesKey("last_update")
        internal val deletedCheckKey = longPreferencesKey("deleted_check")
        internal val ttsOnboardingKey = booleanPreferencesKey("tts_onboarding")
        internal val favoriteOnboardingKey = booleanPreferencesKey("favorite_onboarding")
        internal val timersOnboardingKey = booleanPreferencesKey("timers_onboarding")
        internal val gestureOnboardingKey = booleanPreferencesKey("gesture_onboarding")
        internal val subtitlesEnabledKey = booleanPreferencesKey("subtitles_enabled")
        internal val ttsSpeedKey = floatPreferencesKey("tts_speed")
        internal val permissionRequestCountKey = intPreferencesKey("permission_request_count")
    }
}
