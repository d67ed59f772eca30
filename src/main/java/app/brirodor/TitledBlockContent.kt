/*
 * Delegates to RecipeSections.Card, forwarding the modifier and the text-change callback
 * unchanged.
 */
package app.brirodor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TitledBlockContent(
    modifier: Modifier,
    onTextChange: (String) -> Unit
) {
    RecipeSections.Card(modifier, onTextChange)
}
