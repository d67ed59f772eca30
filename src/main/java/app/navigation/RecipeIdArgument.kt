/*
 * Argument configuration that makes a navigation argument parse as a String, shared by every
 * recipeId route.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val RecipeIdArgument: (NavArgumentBuilder) -> Unit = { navArgument ->
    navArgument.type = NavType.StringType
}
