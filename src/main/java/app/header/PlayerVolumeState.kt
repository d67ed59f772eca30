/*
 * Each call creates a new mutable state holding the player's volume at that moment, compared by
 * structural equality and returned as Any.
 */
package app.header

import com.google.android.exoplayer2.ExoPlayer as j_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class PlayerVolumeState(
    private val player: j_2
) : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(
            player.volume,
            structuralEqualityPolicy()
        )
    }
}
