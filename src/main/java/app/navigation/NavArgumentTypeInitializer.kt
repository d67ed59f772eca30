/*
 * Called as a function on a NavArgumentBuilder, it sets that argument's type to string.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentTypeInitializer {
    operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
