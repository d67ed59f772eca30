package speech

import android.speech.tts.TextToSpeech
import app.locale.DanishLocale
import refs.TtsHolder
import timber.log.Timber

/**
 * Sets the engine in [holder] to Danish once it has started.
 */
class TtsInitListener(private val holder: TtsHolder) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            holder.value?.language = DanishLocale.DANISH
        } else {
            Timber.e("TextToSpeech init failed: $status")
        }
    }
}
