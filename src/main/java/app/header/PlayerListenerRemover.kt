package app.header

import com.google.android.exoplayer2.j_2
import g1.i0_2

class PlayerListenerRemover(
    private val player: j_2,
    private val listener: VolumeStateListener
) : i0_2 {
    override fun e() {
        // Expects the same listener instance that was passed to C; PlayerListenerRegistration
        // supplies exactly that pair.
        player.t(listener)
    }
}
