/*
 * Suspends until the sheet is hidden, then calls onRecipeCompleted once; if the sheet is already
 * hidden it calls it at once.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

@OptIn(ExperimentalMaterialApi::class)
internal class LaunchedEffect_JavaLang_Object(
    private val sheetState: ModalBottomSheetState,
    private val onRecipeCompleted: () -> Unit,
) {
    suspend operator fun invoke() {
        // Wait until the sheet has been hidden
        if (sheetState.isVisible) {
            // first() returns on the first hidden reading; if the coroutine is cancelled while it
            // waits, the callback is skipped.
            snapshotFlow { sheetState.isVisible }.filter { !sheetState.isVisible }.first()
        }
        onRecipeCompleted()
    }
}
