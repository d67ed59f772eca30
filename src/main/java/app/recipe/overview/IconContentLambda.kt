/*
 * Content lambda that passes the value b_2.a gives for iconRes, together with the overlay color of
 * the current theme, to f2_2.a within the caller's composer.
 */
package app.recipe.overview

import androidx.compose.runtime.Composer
import app.theme.ThemeLocals
import c1.f2_2
import r2.b_2

class IconContentLambda(
    val iconRes: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        f2_2.a(
            b_2.a(iconRes, composer),
            null,
            null,
            ThemeLocals.getColors(composer).colors.overlay,
            composer,
            0x38,
            0x4
        )
    }
}
