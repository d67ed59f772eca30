package dk.mitador.gocook.ui.my_page.about

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import featureflag.FeatureFlagManager
import app.settings.flags.FeatureFlags
import app.preferences.AppPreferences

class AboutViewModel(
    val appPreferences: AppPreferences,
    featureFlagManager: FeatureFlagManager,
) : ViewModel() {
    /**
     * Both flags are read once, at construction. Later flag changes show only after the view model
     * is recreated.
     */
    val primaryFlag =
        mutableStateOf(featureFlagManager.isEnabled(FeatureFlags.gesturesActive))
    val secondaryFlag =
        mutableStateOf(featureFlagManager.isEnabled(FeatureFlags.flatStepByStepMenu))
}
