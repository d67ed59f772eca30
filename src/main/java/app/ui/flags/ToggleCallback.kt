/*
 * Switch change listener that reports the new checked value together with its flag's key.
 */
package app.ui.flags

import featureflags.FeatureFlagItem

class ToggleCallback(
    private val onToggle: (String, Boolean) -> Unit,
    private val item: FeatureFlagItem
) : Function1<Boolean, Unit> {
    override fun invoke(v: Boolean) {
        onToggle(item.key, v)
    }
}
