/*
 * Declares an optional string argument that falls back to "Trin" when absent.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringArgumentConfig: (NavArgumentBuilder.() -> Unit) = {
    type = NavType.StringType
    defaultValue = "Trin"
}
