package app.header

import com.google.android.exoplayer2.j_2
import g1.p3_2

class PlayerVolumeState(
    private val player: j_2
) : Function0<Any> {
    override fun invoke(): Any {
        // player.u() is read on every invocation, never cached here.
        return a.a_2.D(
            player.u(),
            p3_2.a
        )
    }
}
