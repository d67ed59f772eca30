/*
 * Wraps FirstEffectCoroutine as a no-argument callback: each invocation starts a new coroutine in
 * scope and returns without waiting for it.
 */
package dk.mitador.gocook.ui.recipes.steps

import c1.n3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches [FirstEffectCoroutine] in [scope] when invoked.
internal class FirstEffectLauncher(val state: n3_2, val scope: CoroutineScope) :
    Function0<Unit> {
    override operator fun invoke() {
        scope.launch {
            FirstEffectCoroutine(state)
        }
    }
}
