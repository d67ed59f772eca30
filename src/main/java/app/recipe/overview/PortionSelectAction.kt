/*
 * Click handler that marks one portion as chosen by storing its id in the shared state.
 */
package app.recipe.overview

import androidx.compose.runtime.MutableState

class PortionSelectAction(
    private val portion: PortionLabel,
    private val selectedPortion: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        selectedPortion.value = portion.id
    }
}
