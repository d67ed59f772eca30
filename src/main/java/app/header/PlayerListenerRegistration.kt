/*
 * DisposableEffect body that adds the volume listener to the player and returns a
 * PlayerListenerRemover built from the same player and listener, so disposal removes exactly the
 * listener added.
 */
package app.header

import com.google.android.exoplayer2.ExoPlayer as j_2
import androidx.compose.runtime.DisposableEffectResult as i0_2
import androidx.compose.runtime.DisposableEffectScope as j0_2

class PlayerListenerRegistration(
    private val exoPlayer: j_2,
    private val volumeListener: VolumeStateListener
) : kotlin.jvm.functions.Function1<j0_2, i0_2> {
    override fun invoke(`$this$DisposableEffect`: j0_2): i0_2 {
        val player = exoPlayer
        val listener = volumeListener
        player.addListener(listener)
        return PlayerListenerRemover(player, listener)
    }
}
