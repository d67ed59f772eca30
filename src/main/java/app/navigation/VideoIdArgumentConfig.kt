/*
 * Declares the videoId route argument of the school detail screen as a string.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val VideoIdArgumentConfig: (NavArgumentBuilder.() -> Unit) = {
    type = NavType.StringType
}
