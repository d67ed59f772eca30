/*
 * Sends every timer event to TimerDialogNavigator; suspends until the flow completes.
 */
package app.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow

suspend fun MainScreenEffect(
    timerEvents: Flow<TimerDialogArgs>,
    navController: NavHostController
) {
    timerEvents.collect(TimerDialogNavigator(navController))
}
