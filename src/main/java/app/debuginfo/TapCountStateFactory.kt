/*
 * Creates the tap-count state used by DoubleTapDetector, starting at zero.
 */
package app.debuginfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TapCountStateFactory: () -> MutableState<Int> {
    override fun invoke() = mutableStateOf(0)
}
