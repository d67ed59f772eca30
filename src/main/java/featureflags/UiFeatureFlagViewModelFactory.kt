/*
 * Creates view models by reflection with the resolver and flag list.
 */
package featureflags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UiFeatureFlagViewModelFactory(
    private val uiFeatureFlagResolver: UiFeatureFlagResolver,
    private val featureFlags: List<FeatureFlagItem>
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws if the requested class has no public constructor taking exactly these two types.
        return modelClass.getConstructor(UiFeatureFlagResolver::class.java, List::class.java).newInstance(uiFeatureFlagResolver, featureFlags)
    }
}
