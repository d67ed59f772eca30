/*
 * Argument configuration that makes a navigation argument parse as a Long, as used for portionId.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val PortionIdArgument: (NavArgumentBuilder) -> Unit = { navArgument ->
    navArgument.type = NavType.LongType
}
