/*
 * Wraps the app navigation graph as Scaffold content, passing the Scaffold padding on so
 * destinations can keep clear of the bottom bar.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class MainScaffoldBody(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        AppNavGraph(navController, contentPadding)
    }
}
