/*
 * When invoked, launches a coroutine in the given scope that calls onDone, resets the
 * ttsControlState controller with its current state, and then suspends on the stepper.
 */
package dk.mitador.gocook.ui.recipes.steps

import state.Stepper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCompletionCoroutine(
    private val scope: CoroutineScope,
    private val onDone: () -> Unit,
    private val stepState: UiState,
    private val stepper: Stepper,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            onDone()
            stepState.ttsControlState.controller.reset(
                stepState.ttsControlState.state
            )
            // Runs only after onDone and the reset have returned.
            stepper.awaitCompletion()
        }
    }
}
