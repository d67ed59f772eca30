/*
 * Answers flag lookups from saved preference overrides, keyed per flag.
 */
package featureflags

import android.content.SharedPreferences
import flagcore.DataUpdater
import flagcore.FeatureFlagResolver

class UiFeatureFlagResolver(
    private val preferences: SharedPreferences,
    flags: List<FeatureFlagItem>
): FeatureFlagResolver {
    /**
     * If two items share a flag, the last one wins.
     */
    private val flagMap = flags.associateBy(FeatureFlagItem::flag)

    override fun isEnabled(flag: DataUpdater): Boolean? {
        val storedFlag = flagMap[flag]
        // Null for flags not in the list; otherwise the stored override, or originalValue when
        // nothing is saved.
        return storedFlag?.let { preferences.getBoolean(it.key, it.originalValue) }
    }

    fun saveFlag(key: String, value: Boolean) {
        preferences.edit().also {
            // apply() writes asynchronously.
            it.putBoolean(key, value)
        }.apply()
    }
}
