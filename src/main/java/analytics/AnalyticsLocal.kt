/*
 * Holds a static composition local for AnalyticsTracker whose default factory throws, so reading
 * it needs an enclosing provider.
 */
package analytics

import androidx.compose.runtime.staticCompositionLocalOf as n3_2

object AnalyticsLocal {

    private object NoTrackerProvider : () -> AnalyticsTracker {
        override fun invoke(): AnalyticsTracker =
            error("No LocalAnalyticsTracker provided to this composition")
    }

    val analyticsLocal = n3_2(NoTrackerProvider)

}
