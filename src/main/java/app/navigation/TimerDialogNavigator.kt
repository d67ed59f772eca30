/*
 * Turns each timer event into navigation to a timer dialog route. emit encodes both names for the
 * query string, then asks findRecipeDestination whether a recipe screen is current; the answer
 * picks the recipe-scoped route or the global one.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class TimerDialogNavigator(
    private val navController: NavHostController
) : FlowCollector<TimerDialogArgs> {

    override suspend fun emit(value: TimerDialogArgs) {
        val recipeName = Uri.encode(value.recipeName)
        // A blank timer name falls back to a fixed label. Uri.encode escapes braces, spaces and
        // '&', so "Pasta & sauce" becomes "Pasta%20%26%20sauce", and an encoded value can never
        // hold a placeholder for the next replace to hit.
        val timerName = Uri.encode(value.timerName.ifBlank { "Opskrifts trin" })

        // Open the timer dialog inside the recipe graph when a recipe screen is current
        val destination = findRecipeDestination()
        if (destination != null) {
            navController.navigate(
                "recipe/dialog/timer?timerName={timerName}&recipeName={recipeName}"
                    .replace("{timerName}", timerName)
                    .replace("{recipeName}", recipeName)
            )
        } else {
            navController.navigate(
                "dialog/timer?timerName={timerName}&recipeName={recipeName}"
                    .replace("{timerName}", timerName)
                    .replace("{recipeName}", recipeName)
            )
        }
    }

    /**
     * Walks from the current destination up through parent graphs and returns the first whose
     * route is exactly recipe/{recipeId}, or null when none matches or the back stack is empty.
     */
    private fun findRecipeDestination(): NavDestination? {
        var destination = navController.currentBackStackEntry?.destination
        while (destination != null) {
            Timber.d("Route ${destination.route} match recipe/{recipeId}")
            if (destination.route == "recipe/{recipeId}") return destination
            destination = destination.parent
        }
        return null
    }
}
