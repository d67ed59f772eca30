/*
 * Declares the recipeId argument of the nested recipe graph as a string.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val RecipeIdArgumentConfig: (NavArgumentBuilder.() -> Unit) = {
    type = NavType.StringType
}
