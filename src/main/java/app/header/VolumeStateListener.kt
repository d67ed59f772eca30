/*
 * Player listener that copies every reported volume change into the given mutable state.
 */
package app.header

import com.google.android.exoplayer2.Player as x_2
import androidx.compose.runtime.MutableState as i1_2

class VolumeStateListener(
    private val volumeState: i1_2<Float>,
) : x_2.Listener {
    override fun onVolumeChanged(volume: Float) {
        volumeState.value = volume
    }
}
