/*
 * Shows modal dialogs built from Material cards inside a Compose Dialog. BriroDor wraps
 * dialogContent, which draws a full-width card with a title, description, prompt and close button
 * below a round badge holding the caller's icon. messageDialog wraps messageDialogContent in a
 * narrower, translucent card. In both, one callback serves as the Dialog's dismiss request and as
 * the button's click, so the caller gets the same close event however the user leaves.
 */
package app.brirodor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import dk.mitador.gocook.R
import app.theme.AppTheme

/**
 * @param title         The title of the dialog.
 * @param description   The text description of the dialog.
 * @param prompt        The prompt shown below the description.
 * @param icon          A painter for the icon to display.
 * @param onDismiss     A callback invoked when the dialog closes.
 */
@Composable
fun BriroDor(
    title: String,
    description: String,
    prompt: String,
    icon: Painter,
    onDismiss: () -> Unit
) {
    // Back press, outside tap and the close button all call onDismiss. The dialog stays on screen
    // until the caller stops composing BriroDor.
    Dialog(onDismissRequest = onDismiss) {
        dialogContent(
            title = title,
            description = description,
            prompt = prompt,
            icon = icon,
            onCloseClick = onDismiss
        )
    }
}

/**
 * Lays out the badge and card without a Dialog, so it can be composed on its own. The passed
 * modifier reaches only the outermost Box, and onCloseClick fires only from the close button.
 */
@Composable
fun dialogContent(
    title: String,
    description: String,
    prompt: String,
    icon: Painter,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(Color.Transparent, RectangleShape)
            .fillMaxSize()
    ) {
        // Holds the card and the badge as siblings, so its height is the taller of the two, and
        // centring it puts the pair in the vertical middle of the outer Box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
        ) {
            // Bottom alignment matters only if the card were shorter than the 160dp badge; then
            // the card would be pushed down by the difference.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(12.dp)
            ) {
                Column {
                    // The 64dp top padding leaves room for the badge: shifted up by 90dp, the
                    // 160dp badge reaches 70dp below the card's top edge when the card is at least
                    // 160dp tall.
                    Text(
                        text = title,
                        style = AppTheme.typography.headline,
                        color = AppTheme.colors.content.primary,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 64.dp)
                    )
                    // Description and prompt are start-aligned and only as wide as their text,
                    // unlike the centred, full-width title.
                    Text(
                        text = description,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.content.secondary,
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )
                    Text(
                        text = prompt,
                        style = AppTheme.typography.prompt,
                        color = AppTheme.colors.content.secondary,
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .padding(top = 24.dp)
                    )
                    // Padding comes before fillMaxWidth, so the button spans the card width minus
                    // 24dp, 12dp on each side, with 24dp above and below.
                    labelButton(
                        stringResource(R.string.fancy_dialog_close),
                        onCloseClick,
                        Modifier
                            .padding(horizontal = 12.dp)
                            .padding(vertical = 24.dp)
                            .fillMaxWidth()
                    )
                }
            }
            // Badge with the icon, shifted up so it overlaps the top edge of the card.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(0.dp, (-90).dp),
                contentAlignment = Alignment.Center
            ) {
                // This 160dp square sets the badge box's size; the offset above moves only where
                // the badge is drawn, not the size the inner Box measures.
                Image(
                    painter = painterResource(R.drawable.gfx_badge_bg_ipad),
                    contentDescription = null,
                    modifier = Modifier
                        .width(160.dp)
                        .aspectRatio(1f)
                )
                // The padded slot is 92dp tall and centred in 160dp, so the icon sits 6dp below
                // the badge centre. FillHeight scales the painter to the 80dp height and keeps its
                // aspect ratio.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(0.dp, 12.dp, 0.dp, 0.dp)
                        .size(80.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}


/**
 * Unlike BriroDor, this centres a card 80% as wide as the available space, with no badge.
 */
@Composable
fun messageDialog(
    title: String,
    text: String,
    buttonText: String,
    onCloseClick: () -> Unit
) {
    Dialog(onDismissRequest = onCloseClick) {
        Box(
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .fillMaxSize()
        ) {
            // The surface colour at 75% alpha lets what is behind the dialog show through the
            // card.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .align(Alignment.Center),
                shape = RoundedCornerShape(12.dp),
                backgroundColor = AppTheme.colors.surface.primary.copy(alpha = 0.75f)
            ) {
                messageDialogContent(title, text, buttonText, onCloseClick)
            }
        }
    }
}
