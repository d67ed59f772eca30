package app.timer.notification

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import dk.mitador.gocook.R

/**
 * The sound of a finished timer: the app's raw alarm sound.
 */
object AlarmSoundProvider {
    fun getSoundUri(context: Context): Uri =
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.raw.alarm}")
}
