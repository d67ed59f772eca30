/*
 * Exposes popping the controller's back stack as a no-argument function, usable wherever a plain
 * back callback is expected.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigateBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
