/*
 * Handles each new page index: when expanded is false it first collapses the panel state, then
 * passes the index to onRecipeCompleted.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FooBar(
    private val expanded: Boolean,
    private val onRecipeCompleted: (Int) -> Unit,
    private val isExpanded: MutableState<Boolean>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (!expanded) {
            isExpanded.value = false
        }
        onRecipeCompleted(value)
    }

}
