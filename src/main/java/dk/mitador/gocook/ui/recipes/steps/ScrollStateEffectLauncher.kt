/*
 * Each time the completion sheet becomes visible, this waits for the sheet to hide and then calls
 * onRecipeCompleted.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import stepui.StepSheet

@OptIn(ExperimentalMaterialApi::class)
internal class LaunchedEffect_B(
    private val sheetState: ModalBottomSheetState,
    private val sheet: MutableState<StepSheet>,
    private val onRecipeCompleted: () -> Unit,
) {
    suspend operator fun invoke() {
        // snapshotFlow emits only when the pair changes, and collectLatest restarts the wait if a
        // new matching pair arrives first.
        FilteredScrollStateFlow(snapshotFlow(BaaBaa(sheetState, sheet))).collectLatest {
            LaunchedEffect_JavaLang_Object(sheetState, onRecipeCompleted).invoke()
        }
    }
}
