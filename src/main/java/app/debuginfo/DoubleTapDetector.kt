/*
 * Counts taps that each follow the previous one within the system double-tap timeout, and calls
 * onDoubleTap on the fifth. Its count and last tap live in Compose state passed in by the caller.
 */
package app.debuginfo

import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class DoubleTapDetector(
    private val onDoubleTap: () -> Unit,
    private val lastTap: MutableState<TapEvent?>,
    private val tapCount: MutableState<Int>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val lastTapEvent = lastTap.value
        val currentTime = System.currentTimeMillis()

        // With no earlier tap, the count rises from its reset value, so 0 becomes 1.
        if (null == lastTapEvent) {
            tapCount.value += 1
        } else {
            val durationSinceLastTap = currentTime - lastTapEvent.timestamp
            // A gap longer than the timeout restarts the count at 1, with this tap as the new
            // start.
            if (durationSinceLastTap > ViewConfiguration.getDoubleTapTimeout()) {
                lastTap.value = TapEvent(SavableOffset(offset), currentTime)
                tapCount.value = 1
            } else {
                tapCount.value += 1
            }
        }
        // For example, five taps 100 ms apart reach 5 here; both states are then cleared, so a
        // sixth tap starts over.
        if (tapCount.value == 5) {
            onDoubleTap()
            lastTap.value = null
            tapCount.value = 0
        } else {
            lastTap.value = TapEvent(SavableOffset(offset), currentTime)
        }
    }
}
