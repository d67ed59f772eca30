/*
 * Builds the flag UI at startup. It snapshots each flag's current value as its original, opens a
 * private preferences file for overrides, and builds the resolver and the sheet from the same item
 * list. Finally it pushes the resolver onto the manager's resolvers.
 */
package featureflags

import android.content.Context
import dk.mitador.gocook.GoCookApp
import flagcore.FeatureFlagManager

class FeatureFlagInitializer(
    context: GoCookApp,
    private val flagManager: FeatureFlagManager,
    flags: List<FeatureFlagUi>
) {
    val sheet: FeatureFlagBottomSheet

    init {
        // The values are read before the resolver is pushed below, so they do not include this
        // resolver.
        val uiFlags = flags.map {
            val originalValue = flagManager.isEnabled(it.flag)
            FeatureFlagItem(
                flag = it.flag,
                key = it.key,
                title = it.title,
                description = it.description,
                overrideValue = originalValue,
                originalValue = originalValue,
                wasTampered = false
            )
        }

        val uiFeatureFlagPreferences = context.getSharedPreferences(
            "io.shortcut.featureflags.ui.preferences.UiFeatureFlagView",
            Context.MODE_PRIVATE
        )
        val resolver = UiFeatureFlagResolver(uiFeatureFlagPreferences, uiFlags)

        sheet = FeatureFlagBottomSheet(uiFlags, flagManager, resolver)

        flagManager.resolvers.push(resolver)
    }
}
