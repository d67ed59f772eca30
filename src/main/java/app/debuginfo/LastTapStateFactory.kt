/*
 * Creates the empty last-tap state that DoubleTapDetector reads and replaces.
 */
package app.debuginfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object LastTapStateFactory: () -> MutableState<TapEvent?> {
    override fun invoke(): MutableState<TapEvent?> {
        return mutableStateOf(null)
    }
}
