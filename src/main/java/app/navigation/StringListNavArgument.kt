/*
 * Navigation argument builder that sets the argument type to long.
 */
package app.navigation
import androidx.navigation.NavType

import androidx.navigation.NavArgumentBuilder

val StringListNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.LongType
}
