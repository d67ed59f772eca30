package dk.mitador.gocook.ui.timer

import android.content.Context
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import androidx.lifecycle.ViewModel
import app.timer.notification.AlarmSoundProvider

/**
 * The timer-finished dialog's alarm: the app's alarm sound, played on the alarm stream.
 */
class TimerAlertViewModel(context: Context) : ViewModel() {

    val alarmSound: Ringtone = RingtoneManager.getRingtone(context, AlarmSoundProvider.getSoundUri(context)).apply {
        audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
    }
}
