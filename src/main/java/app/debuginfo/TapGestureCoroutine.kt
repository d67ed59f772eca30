/*
 * Runs an endless pointer loop that reports the position of each quick press and release to onTap.
 * Each gesture waits for a down, even one already consumed, then for its up or cancellation within
 * the long-press timeout. Holding longer than that reports nothing.
 */
package app.debuginfo

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

private suspend fun AwaitPointerEventScope.tapAwait(
    onTap: (Offset) -> Unit
) {
    // requireUnconsumed = false lets a tap count even when another handler has already consumed
    // the down.
    val down = awaitFirstDown(requireUnconsumed = false)
    val longPressTimeout = viewConfiguration.longPressTimeoutMillis
    var upOrCancel: PointerInputChange? = null
    try {
        // wait for first tap up or long press
        upOrCancel = withTimeout(longPressTimeout) {
            waitForUpOrCancellation()
        }
        // The up is consumed only when its pressed state actually changed, which means a real
        // release.
        if (upOrCancel != null && upOrCancel.pressed != upOrCancel.previousPressed) {
            upOrCancel.consume()
        }
    } catch (exception: PointerEventTimeoutCancellationException) {
        // Pressed too long to count as a tap
    }
    // A cancelled gesture or a timeout leaves this null, so only completed releases reach onTap.
    if (upOrCancel != null) {
        onTap(upOrCancel.position)
    }
}

suspend fun PointerInputScope.tapGestureCoroutine(onTap: (Offset) -> Unit) =
    coroutineScope {
        // forEachGesture starts tapAwait again after each gesture ends, handling one gesture at a
        // time.
        forEachGesture {
            awaitPointerEventScope {
                tapAwait(onTap)
            }
        }
    }
