/*
 * Shows a message dialog with the notification title, body and okay text while showNotification is
 * true.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.brirodor.messageDialog
import dk.mitador.gocook.R

@Composable
fun ShowNotification(showNotification: Boolean, onCloseClick: () -> Unit) {
    // Nothing here clears the flag, so the dialog goes away only once the caller passes false.
    if (showNotification) {
        messageDialog(
            title = stringResource(id = R.string.step_by_step_notification_header),
            text = stringResource(id = R.string.step_by_step_notification_body),
            buttonText = stringResource(id = R.string.step_by_step_tts_okay),
            onCloseClick = onCloseClick,
        )
    }
}
