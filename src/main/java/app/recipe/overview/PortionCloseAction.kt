package app.recipe.overview

import androidx.compose.runtime.MutableState

class PortionCloseAction(
    private val portionParam: Long,
    private val onPortionSelected: (Long) -> Unit,
    private val onClose: () -> Unit,
    private val selectedPortionId: MutableState<Long>
) : () -> Unit {
    /**
     * Calls exactly one callback. If the draft differs from portionParam it goes to
     * onPortionSelected, otherwise onClose runs. The draft is read at call time.
     */
    override fun invoke() {
        // Check if portion has changed
        if (selectedPortionId.value != portionParam) {
            // portion is changed
            val selected = selectedPortionId.value
            onPortionSelected(selected)
        } else {
            // portion is not changed, so ok to close the sheet
            onClose()
        }
    }
}
