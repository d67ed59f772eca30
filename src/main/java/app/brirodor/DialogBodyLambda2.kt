/*
 * Fills messageDialog's card with a centred title, centred body text, a faint divider and a text
 * button, stacked in a Column. The button's content comes from buttonLabel, and its click goes
 * straight to onButtonClick.
 */
package app.brirodor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
internal fun messageDialogContent(
    title: String,
    text: String,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    val modifier = Modifier
    Column(
        modifier = modifier
    ) {
        // The title has 16dp of padding on the sides and top but only 2dp below, which keeps it
        // close to the body text.
        Text(
            text = title,
            style = AppTheme.typography.label,
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 2.dp)
        )
        Text(
            text = text,
            style = AppTheme.typography.paragraph,
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        )
        Divider(color = AppTheme.colors.border.divider.copy(alpha = 0.25f))
        // Padding comes before fillMaxWidth, so the button is 32dp narrower than the card.
        TextButton(
            onClick = onButtonClick,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) { buttonLabel(buttonText) }
    }
}
