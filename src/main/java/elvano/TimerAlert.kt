/*
 * Shows a timer-ready dialog with the timer and recipe names while the alarm plays; closing the
 * dialog stops the alarm and pops the back stack.
 */
package elvano

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.brirodor.messageDialog
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.timer.TimerAlertViewModel
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController as k_2

@Composable
fun TimerAlert(
    viewModel: TimerAlertViewModel,
    navController: k_2,
    timerName: String,
    recipeName: String
) {
    // Keyed on the view model, so the alarm starts once rather than on each recomposition.
    LaunchedEffect(viewModel) {
        viewModel.alarmSound.play()
    }

    messageDialog(
        title = stringResource(R.string.app_name),
        text = stringResource(
            R.string.timer_dialog_ready,
            *arrayOf(timerName, recipeName),
        ),
        buttonText = stringResource(R.string.item_info_close),
        onCloseClick = {
            viewModel.alarmSound.stop()
            navController.popBackStack()
        },
    )
}
