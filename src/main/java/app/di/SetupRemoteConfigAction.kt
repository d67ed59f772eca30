/*
 * Sets up remote configuration, then adds a feature flag provider backed by Firebase Remote Config
 * to the app's feature flag manager. If the gesturesAllowUserOverride flag is enabled, it builds a
 * FeatureFlagInitializer that offers two flags, gesturesActive and flatStepByStepMenu, with Danish
 * labels, and stores it on the app. Otherwise app.flagManager is left unchanged.
 */
package app.di

import app.flags.RemoteConfigFeatureFlagProvider
import featureflags.FeatureFlagInitializer
import featureflags.FeatureFlagUi
import app.settings.flags.FeatureFlags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dk.mitador.gocook.GoCookApp

class SetupRemoteConfigAction(private val app: GoCookApp) {
    suspend operator fun invoke() {
        app.remoteConfigManager.init()
        // Feature flag values are read from Firebase Remote Config
        val remoteConfigProvider = RemoteConfigFeatureFlagProvider(FirebaseRemoteConfig.getInstance())
        // The provider is added before the isEnabled check below, so that check can use the remote
        // values.
        app.featureFlagManager.providers.push(remoteConfigProvider)
        if (app.featureFlagManager.isEnabled(FeatureFlags.gesturesAllowUserOverride)) {
            val overriddenFlags = listOf(
                FeatureFlagUi(
                    flag = FeatureFlags.gesturesActive,
                    key = FeatureFlags.gesturesActive.key,
                    text = "Test håndtegns navigation i opskrifter"
                ),
                FeatureFlagUi(
                    flag = FeatureFlags.flatStepByStepMenu,
                    key = FeatureFlags.flatStepByStepMenu.key,
                    text = "Anvend flad menu i step navigation"
                ),
            )
            // Each entry reuses its flag's own key, so the labels map onto the existing flags.
            app.flagManager = FeatureFlagInitializer(
                context = app,
                flagManager = app.featureFlagManager,
                flags = overriddenFlags
            )
        }
    }
}
