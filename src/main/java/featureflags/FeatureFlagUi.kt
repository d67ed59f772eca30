/*
 * Describes a flag to expose in the sheet.
 */
package featureflags

import flagcore.DataUpdater
import flagcore.FeatureFlag

data class FeatureFlagUi(
    val flag: DataUpdater,
    val key: String,
    val title: String,
    val description: String = ""
) {
    /**
     * Same as the primary constructor with an empty description.
     */
    constructor(flag: FeatureFlag, key: String, text: String) : this(flag, key, text, "")
}
