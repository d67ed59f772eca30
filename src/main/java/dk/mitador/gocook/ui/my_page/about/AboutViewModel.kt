/*
 * Exposes two feature-flag states and writes onboarding preferences for the About screen.
 */
package dk.mitador.gocook.ui.my_page.about

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import flagcore.FeatureFlagManager
import app.settings.flags.FeatureFlags
import app.preferences.AppPreferences

class AboutViewModel(
    val appPreferences: AppPreferences,
    featureFlagManager: FeatureFlagManager,
) : ViewModel() {
    /**
     * Both flags are read once at construction. Later changes in the flag manager show up only if
     * something writes to these states.
     */
    val primaryFlag =
        mutableStateOf(featureFlagManager.isEnabled(FeatureFlags.gesturesActive))
    val secondaryFlag =
        mutableStateOf(featureFlagManager.isEnabled(FeatureFlags.flatStepByStepMenu))

    /** Records that the read-aloud onboarding was started from About. */
    fun onTtsOnboardingComplete() {
        // The write runs in viewModelScope, so a write that is still pending is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { appPreferences.setTtsOnBoarding(true) }
    }

    /** Records that the gesture onboarding was started from About. */
    fun onGestureOnboardingCompleted() {
        viewModelScope.launch { appPreferences.setGestureOnboarding() }
    }
}
