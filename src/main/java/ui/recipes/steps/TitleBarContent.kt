/*
 * Captures a modifier in a composable lambda drawing TitleBarSection.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TitleBarContent(private val modifier: Modifier) {
    val content: @Composable () -> Unit = {
        TitleBarSection(modifier)
    }
}
