/*
 * Text-layout callback that ignores every result; it is the default onTextLayout for Text.
 */
package ui.effect

import androidx.compose.ui.text.TextLayoutResult

object EmptyResultHandler : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        // NO OP
    }
}
