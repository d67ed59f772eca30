// Stand-in for the core of the feature-flag library the app uses (io.shortcut.featureflags, not
// served): only the members the app calls. A flag's value comes from the newest resolver that knows
// it (overrides are pushed last), else its default.
package flagcore

import java.util.ArrayDeque

/** A flag the app asks about, identified by its key. */
open class DataUpdater(val key: String, val defaultValue: Boolean = false)

class FeatureFlag(key: String) : DataUpdater(key)

fun interface FeatureFlagResolver {
    /** Null when this resolver has no value for the flag. */
    fun isEnabled(flag: DataUpdater): Boolean?
}

class FeatureFlagManager {
    /** push puts a resolver first, so the newest one is asked first. */
    val resolvers = ArrayDeque<FeatureFlagResolver>()

    val providers: ArrayDeque<FeatureFlagResolver>
        get() = resolvers

    fun isEnabled(flag: DataUpdater): Boolean =
        resolvers.firstNotNullOfOrNull { it.isEnabled(flag) } ?: flag.defaultValue
}
