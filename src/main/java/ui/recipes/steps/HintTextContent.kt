/*
 * Captures a completed flag and modifier in a composable lambda that draws StepCompleteIcon.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class HintTextContent(
    private val completed: Boolean,
    private val modifier: Modifier
) {
    val content: @Composable () -> Unit = {
        StepCompleteIcon(completed, modifier)
    }
}
