/*
 * Provides two themed text composables that share the same 16dp side padding, main text color and
 * display style; one of them wraps the text in a clickable row that ends in an arrow icon.
 */
package app.brirodor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.mitador.gocook.R
import app.theme.ThemeLocals

/**
 * Shared recipe components:
 *  - LinkRow  — clickable text row with a trailing arrow
 *  - Label    — styled text label
 */
internal object RecipeComponents {
    /** A clickable row with a text and a trailing arrow icon. */
    @Composable
    fun LinkRow(
        text: String,
        onClick: () -> Unit,
    ) {
        // Padding comes before clickable in the chain, so the 16dp side insets lie outside the
        // touch area.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .clickable { onClick() },
        ) {
            Text(
                text = text,
                color = ThemeLocals.colors.text.main,
                style = ThemeLocals.typography.displaySmall,
            )
            // The weighted spacer takes all leftover width, which pushes the arrow to the row's
            // end however short the text is.
            Spacer(modifier = Modifier.weight(1f))
            // With a null content description the arrow is treated as decorative, so only the text
            // is announced.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = ThemeLocals.colors.icon.main,
            )
        }
    }

    /**
     * Same look as the link row's text, but not clickable, and the padding sits on the text
     * itself.
     */
    @Composable
    fun Label(text: String) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            color = ThemeLocals.colors.text.main,
            style = ThemeLocals.typography.displaySmall,
        )
    }
}
