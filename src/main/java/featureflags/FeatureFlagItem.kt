/*
 * One flag row as the sheet shows it.
 */
package featureflags

import flagcore.DataUpdater

data class FeatureFlagItem(
    val flag: DataUpdater,
    val key: String,
    val title: String,
    val description: String,
    val overrideValue: Boolean,
    val originalValue: Boolean,
    val wasTampered: Boolean
)
