/*
 * A no-argument callback that flips expandedState between true and false on each call.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.MutableState

class ToggleBooleanAction(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
