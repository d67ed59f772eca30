/*
 * Wraps the shared remote config instance and a Moshi adapter for lists of category emojis. It
 * raises a ready flag once a fetch has been activated. Callers must run the suspending init and
 * wait for readyFlow to turn true before reading values.
 */
package app.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dk.mitador.gocook.core.CategoryEmoji
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class RemoteConfigManager(
    moshi: Moshi
) {
    /**
     * Only ever set to true, and it stays false if init fails or is never called.
     */
    private val ready = MutableStateFlow(false)
    val readyFlow: StateFlow<Boolean> = ready
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    val emojiAdapter: JsonAdapter<List<CategoryEmoji>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryEmoji::class.java)
    )

    /**
     * Allows one fetch per 3600 seconds, so fetches within that hour are served from cached
     * values.
     */
    private val settings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3600)
        .build()

    suspend fun init() {
        // Each step awaits the one before, so settings apply before the fetch. An exception from
        // any step skips the ready flag and is only logged.
        try {
            remoteConfig.setDefaultsAsync(emptyMap<String, Any>()).await()
            remoteConfig.setConfigSettingsAsync(settings).await()
            remoteConfig.fetchAndActivate().await()
            ready.value = true
            Timber.i("Firebase Remote Config Fetch Succeeded")
        } catch (e: Exception) {
            Timber.i("Firebase Remote Config Fetch Failed")
        }
    }
}
