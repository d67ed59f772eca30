package app.flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import flagcore.DataUpdater
import flagcore.FeatureFlagResolver

/**
 * Reads each feature flag from Firebase Remote Config under the flag's key.
 */
class RemoteConfigFeatureFlagProvider(
    private val remoteConfig: FirebaseRemoteConfig
) : FeatureFlagResolver {
    override fun isEnabled(flag: DataUpdater): Boolean = remoteConfig.getBoolean(flag.key)
}
