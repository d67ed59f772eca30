/*
 * Provides one shared text-layout callback that ignores the TextLayoutResult it receives.
 */
package app.search

import androidx.compose.ui.text.TextLayoutResult

object ActionIgnoringLambda : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
    }
}
