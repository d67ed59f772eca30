/*
 * Navigation argument builder declaring a plain string argument with no default.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}
