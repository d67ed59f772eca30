/*
 * Builder lambda for a navigation argument; sets its type to string.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val ItemIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}
