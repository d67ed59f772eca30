/*
 * Declares a string argument that falls back to "timer" when the route omits it.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val TimerNavArgument: NavArgumentBuilder.() -> Unit = {
    defaultValue = "timer"
    type = NavType.StringType
}
