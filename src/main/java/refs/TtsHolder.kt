package refs

import android.speech.tts.TextToSpeech

/**
 * Holds the speech engine for its init listener: the listener is made before the engine, and
 * createSpeechController stores the engine here right after constructing it.
 */
class TtsHolder {
    @JvmField
    var value: TextToSpeech? = null
}
