package elvano

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import dialogs.messageDialog
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.timer.TimerAlertViewModel
import h.y_2
import i5.k_2

@Composable
fun TimerAlert(
    viewModel: TimerAlertViewModel,
    navController: k_2,
    timerName: String,
    recipeName: String
) {
    // Keyed on viewModel, so the sound plays once per view model rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.alarmSound.play()
    }

    // The sound is stopped only in onSuccess, and it is stopped before navController.q() runs.
    messageDialog(
        title = y_2.N(R.string.app_name),
        message = y_2.O(
            R.string.timer_dialog_ready,
            arrayOf(timerName, recipeName),
        ),
        positiveButton = y_2.N(R.string.item_info_close),
        onSuccess = {
            viewModel.alarmSound.stop()
            navController.q()
        },
    )
}
