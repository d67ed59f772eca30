package app.debuginfo

import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Modifier that detects 5 fast taps in a row. It will
 * first test whether the last tap kept in saved state occurred within
 * the double tap timeout defined by ViewConfiguration. If it
 * occurred within that window, it will increment a counter
 * and will continue increasing the count if each tap occurs
 * within the timeout. On the 5th tap onDoubleTap is invoked.
 */
fun Modifier.tapGestureModifier(onDoubleTap: () -> Unit): Modifier = composed {
    // rememberSaveable keeps the tap run across configuration changes; TapEvent is Parcelable so
    // it can be saved.
    val lastTap = rememberSaveable { LastTapStateFactory.invoke() }
    val tapCount = rememberSaveable { TapCountStateFactory.invoke() }
    val currentOnDoubleTap = rememberUpdatedState(onDoubleTap)
    val onTap = DoubleTapDetector({ currentOnDoubleTap.value() }, lastTap, tapCount)
    // With a null key the gesture coroutine is not restarted on recomposition, so it keeps the
    // first onTap built, which always calls the latest onDoubleTap.
    this.pointerInput(null) { tapGestureCoroutine(onTap) }
}
