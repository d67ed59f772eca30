package sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.util.SparseIntArray
import dk.mitador.gocook.R

/**
 * Plays the step-by-step sounds. soundIds holds the loaded sound of each raw resource, streamIds
 * the stream each last played on.
 */
class SoundManager(context: Context) {
    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    val soundIds = SparseIntArray()

    val streamIds = SparseIntArray()

    init {
        soundIds.put(R.raw.applause, soundPool.load(context, R.raw.applause, 1))
    }
}
