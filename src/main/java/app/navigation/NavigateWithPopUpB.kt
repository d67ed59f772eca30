/*
 * Navigation options that pop to the graph root using the overview popUpTo config.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavigateWithPopUpB(
    private val navController: NavHostController
) : (NavOptionsBuilder.() -> Unit) {
    override fun invoke(navigate: NavOptionsBuilder) {
        with(navController) {
            // launchSingleTop stops a second copy of the target from stacking on itself.
            navigate.popUpTo(graph.id, PopUpToNotInclusiveOverview)
            navigate.launchSingleTop = true
        }
    }
}
