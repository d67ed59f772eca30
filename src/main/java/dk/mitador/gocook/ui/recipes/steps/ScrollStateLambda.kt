/*
 * Pairs the selected sheet with the sheet's visibility; inside snapshotFlow, a change to either
 * value reruns it and may emit a new pair.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import stepui.StepSheet

@OptIn(ExperimentalMaterialApi::class)
internal class BaaBaa(
    private val sheetState: ModalBottomSheetState,
    private val sheet: MutableState<StepSheet>,
) : () -> Pair<StepSheet, Boolean> {
    override fun invoke(): Pair<StepSheet, Boolean> {
        return sheet.value to sheetState.isVisible
    }

}
