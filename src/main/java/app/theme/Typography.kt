package app.theme

import a.a_2
import u2.s_2
import u2.z_2
import font.resolve.a0_2
import font.resolve.k_2

object Typography {
    val headlineLarge = z_2(
        fontFamily = OmnesFontFamily.fontFamily,
        fontWeight = a0_2.v,
        fontSize = a_2.r(32),
    )
    /**
     * Letter spacing is 2% of font size in the Omnes styles that set it: 24 × 0.02 = 0.48, 18 ×
     * 0.02 = 0.36, 14 × 0.02 = 0.28.
     */
    val headlineMedium = z_2(
        fontFamily = OmnesFontFamily.fontFamily,
        fontWeight = a0_2.v,
        fontSize = a_2.r(24),
        letterSpacing = a_2.q(0.48),
    )
    val displaySmall = z_2(
        fontFamily = OmnesFontFamily.fontFamily,
        fontWeight = a0_2.v,
        fontSize = a_2.r(18),
        lineHeight = a_2.q(19.34),
        letterSpacing = a_2.q(0.36),
        platformStyle = s_2()
    )
    /**
     * Title, body, label, button and subtitle styles use k_2.i, not OmnesFontFamily.
     */
    val titleLarge = z_2(
        fontFamily = k_2.i,
        fontWeight = a0_2.u,
        fontSize = a_2.r(17),
        lineHeight = a_2.r(22),
    )
    val titleSmall = z_2(
        fontFamily = k_2.i,
        fontWeight = a0_2.w,
        fontSize = a_2.r(14),
    )
    /**
     * Line height is 1.3 times font size here and in bodyMedium and subtitle: 16 × 1.3 = 20.8, 18
     * × 1.3 = 23.4, 14 × 1.3 = 18.2.
     */
    val bodyLarge = z_2(
        fontFamily = k_2.i,
        fontWeight = a0_2.n,
        fontSize = a_2.r(16),
        lineHeight = a_2.q(20.8),
        letterSpacing = a_2.q(0.24),
    )
    val bodyMedium = z_2(
        fontFamily = k_2.i,
        fontWeight = a0_2.n,
        fontSize = a_2.r(18),
        lineHeight = a_2.q(23.4),
        letterSpacing = a_2.q(0.27),
    )
    val bodySmall = z_2(
        fontFamily = k_2.i,
        fontWeight = a0_2.n,
        fontSize = a_2.r(13),
        lineHeight = a_2.r(18),
    )
    val labelLarge = z_2(
        fontFamily = k_2.i,
        fontWeight = a0_2.w,
        fontSize = a_2.r(12),
        lineHeight = a_2.q(16.34),
    )
    val labelMedium = z_2(
        fontFamily = k_2.i,
        fontWeight = a0_2.v,
        fontSize = a_2.r(12),
        lineHeight = a_2.q(16.34),
    )
    val caption = z_2(
        fontFamily = OmnesFontFamily.fontFamily,
        fontWeight = a0_2.v,
        fontSize = a_2.r(14),
        letterSpacing = a_2.q(0.28),
    )
    val button = z_2(
        fontFamily = k_2.i,
        fontWeight = a0_2.x,
        fontSize = a_2.r(14),
        lineHeight = a_2.r(21),
    )
    val subtitle = z_2(
        fontFamily = k_2.i,
        fontWeight = a0_2.t,
        fontSize = a_2.r(14),
        lineHeight = a_2.q(18.2),
        platformStyle = s_2()
    )
}
