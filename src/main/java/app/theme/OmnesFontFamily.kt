/*
 * Bundles the three Omnes font resources into one family keyed by weight, which Typography uses
 * for its headline, display and caption styles.
 */
package app.theme

import dk.mitador.gocook.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.Font as j_2
import androidx.compose.ui.text.font.FontFamily as r_2
import androidx.compose.ui.text.font.FontWeight

object OmnesFontFamily {
    val fontFamily = r_2(
        listOf(elements =
            arrayOf<j_2>(
                Font(R.font.omnes_regular, FontWeight.Normal),
                Font(R.font.omnes_bold, FontWeight.Bold),
                Font(R.font.omnes_semibold, FontWeight.SemiBold),
            )
        )
    )
}
