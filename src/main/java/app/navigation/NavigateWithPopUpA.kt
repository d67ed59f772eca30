/*
 * Navigation options that pop back to the current graph root, keep that root, and reuse the top
 * entry.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavigateWithPopUpA(
    private val navController: NavHostController
) : (NavOptionsBuilder.() -> Unit) {
    override fun invoke(navigate: NavOptionsBuilder) {
        with(navController) {
            // The graph is read from the controller when the options are applied, not when this
            // object is built.
            navigate.popUpTo(graph.id, PopUpToNotInclusiveRoot)
            navigate.launchSingleTop = true
        }
    }
}
