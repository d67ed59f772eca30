package app.header

import com.google.android.exoplayer2.x_2
import g1.i1_2

class VolumeStateListener(
    private val volumeState: i1_2<Float>,
) : x_2.c_2 {
    override fun M(volume: Float) {
        // Every callback overwrites the state with the reported volume; no filtering or range
        // check.
        volumeState.value = volume
    }
}
