package app.theme

import dk.mitador.gocook.R
import kh.m_2
import font.resolve.a0_2
import font.resolve.j_2
import font.resolve.q_2
import font.resolve.r_2

object OmnesFontFamily {
    /**
     * Only weights a0_2.n, a0_2.v and a0_2.u have their own font file, and every Omnes style in
     * Typography uses a0_2.v.
     */
    val fontFamily = r_2(
        m_2.U(
            arrayOf<j_2>(
                q_2.a(R.font.omnes_regular, a0_2.n),
                q_2.a(R.font.omnes_bold, a0_2.v),
                q_2.a(R.font.omnes_semibold, a0_2.u),
            )
        )
    )
}
