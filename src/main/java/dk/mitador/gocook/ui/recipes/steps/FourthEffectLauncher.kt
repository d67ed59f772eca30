/*
 * Adapts FourthEffectCoroutine to a no-argument callback that holds its scope, controller,
 * completion callback and state. Each invoke launches a new coroutine and returns at once, so
 * onDone runs later and only after action.start().
 */
package dk.mitador.gocook.ui.recipes.steps

import c1.n3_2
import app.gesture.GestureRecognizerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches [FourthEffectCoroutine] in [scope] when invoked.
internal class FourthEffectLauncher(
    val scope: CoroutineScope,
    val action: GestureRecognizerController,
    val onDone: Function0<Unit>,
    val state: n3_2,
) : Function0<Unit> {
    override operator fun invoke() {
        scope.launch {
            FourthEffectCoroutine(action, onDone, state)
        }
    }
}
