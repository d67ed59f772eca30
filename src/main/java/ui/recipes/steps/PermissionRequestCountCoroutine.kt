/*
 * Saves count as the permission request count in appPreferences, running the write on
 * appPreferences.dispatcher.
 */
package ui.recipes.steps

import dk.mitador.gocook.ui.recipes.steps.StepByStepViewModel
import kotlinx.coroutines.withContext

suspend fun StepByStepViewModel.PermissionRequestCountCoroutine(count: Int) = withContext(
    appPreferences.dispatcher
) {
    appPreferences.setPermissionRequestCount(count)
}
