/*
 * On dispose, removes from the player the listener that PlayerListenerRegistration added.
 */
package app.header

import com.google.android.exoplayer2.ExoPlayer as j_2
import androidx.compose.runtime.DisposableEffectResult as i0_2

class PlayerListenerRemover(
    private val player: j_2,
    private val listener: VolumeStateListener
) : i0_2 {
    override fun dispose() {
        player.removeListener(listener)
    }
}
