/*
 * Holds three feature flags as shared singletons in one object, each built from its string key.
 */
package app.settings.flags

import flagcore.FeatureFlag

/**
 * Keys of the feature flags.
 */
object FeatureFlags {

    val gesturesActive = FeatureFlag("gestures_active")

    val gesturesAllowUserOverride = FeatureFlag("gestures_allow_user_override")

    val flatStepByStepMenu = FeatureFlag("flat_step_by_step_menu")
}
