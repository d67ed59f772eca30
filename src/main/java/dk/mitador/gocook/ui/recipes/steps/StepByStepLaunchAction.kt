/*
 * When invoked, launches FifthEffectCoroutine with the stepper in the given scope and returns at
 * once without waiting for it.
 */
package dk.mitador.gocook.ui.recipes.steps

import state.Stepper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StepByStepLaunchAction(
    private val stepper: Stepper,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            FifthEffectCoroutine(stepper)
        }
    }
}
