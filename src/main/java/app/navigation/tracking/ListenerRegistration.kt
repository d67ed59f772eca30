/*
 * Disposal handle for a DisposableEffect that unregisters the navigation listener when the effect
 * leaves composition or its key changes.
 */
package app.navigation.tracking

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController

class ListenerRegistration(
    private val controller: NavHostController,
    private val listener: NavigationTracker,
) : DisposableEffectResult {
    override fun dispose() {
        controller.removeOnDestinationChangedListener(listener)
    }
}
