/*
 * Keeps an ordered queue of text items and speaks them one at a time through an Android
 * TextToSpeech engine, publishing progress as state flows. updateQueue replaces the items and
 * gives each a fresh random utterance ID in a two-way map. speakItem sends the ID with the text so
 * engine callbacks can be traced back to a queue item. On start, the listener records the current
 * item, its index and Playing. On done, it posts the next item after 300 ms, or goes Idle at the
 * end.
 */
package app.tts

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.preferences.AppPreferences
import com.google.common.collect.HashBiMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SpeechQueue(
  val engine: TextToSpeech,
  private val preferences: AppPreferences,
  private val coroutineScope: CoroutineScope,
) {

  data class QueueItem(val id: Int, val text: String)
  data class State(
    val currentQueueItem: QueueItem?,
    val playState: PlayState,
    val queueHasNext: Boolean,
    val queueHasPrevious: Boolean = true,
  )

  sealed interface PlayState {
    object Playing : PlayState
    object Idle : PlayState
  }

  // Queue data
  val queue = linkedMapOf<Int, QueueItem>()
  /**
   * Must be set by updateQueue before speakItem or any callback runs; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var utteranceIds: HashBiMap<String, Int> // key: utterance ID, value: queue item ID

  // State
  val currentItem = MutableStateFlow<QueueItem?>(null)
  /**
   * -1 means nothing has started; with a one-item queue, -1 < 0 makes hasNext true.
   */
  val currentIndex = MutableStateFlow(-1)
  val playState = MutableStateFlow<PlayState>(PlayState.Idle)
  /**
   * hasNext is recomputed only when currentIndex emits, so changing the queue alone does not
   * update it; queueHasPrevious keeps its default true.
   */
  val state = combine(
    currentItem,
    playState,
    HasNextFlow(currentIndex),
  ) { item, playState, hasNext ->
    State(
      currentQueueItem = item,
      playState = playState,
      queueHasNext = hasNext,
    )
  }

  private var delayMillis = DELAY_MILLIS_NEVER

  /** When "previous" was last pressed; 0 before the first press. */
  var lastPreviousClick = 0L

  init {
    engine.setOnUtteranceProgressListener(
      UtteranceListener(
        onStartCallback = { utteranceId ->
          val itemId = utteranceIds[utteranceId]
          queue[itemId]?.let {
            currentItem.value = it
            playState.value = PlayState.Playing
          }
          currentIndex.value = queue.keys.indexOf(itemId)
        },
        onDoneCallback = { utterance ->
          val nextIndex = currentIndex.value + 1
          if (nextIndex <= queue.keys.size - 1) {
            // The next item ID is chosen now but spoken after the delay; speakItem simply returns
            // if that ID has left the queue by then.
            Handler(Looper.getMainLooper())
              .postDelayed(SpeakItemTask(this@SpeechQueue, queue.keys.elementAt(nextIndex)), 300L)
          } else {
            playState.value = PlayState.Idle
          }
        },
        onErrorCallback = {
          playState.value = PlayState.Idle
        },
      )
    )
    coroutineScope.launch {
      // Each emitted speed is applied right away, so the rate changes even mid-queue.
      preferences.ttsSpeed.collect { engine.setSpeechRate(it) }
    }
  }

  fun updateQueue(items: ArrayList<QueueItem>) {
    queue.clear()
    items.forEach { queue[it.id] = it }

    // Update Utterance ID mapping
    val utteranceMap = mutableMapOf<String, Int>()
    // IDs are regenerated on every update, so callbacks for utterances spoken before it no longer
    // map to an item.
    queue.values.forEach { queueItem ->
      utteranceMap[UUID.randomUUID().toString()] = queueItem.id
    }
    utteranceIds = HashBiMap.create(utteranceMap)

    // Restarts from the first item only if some item had already started playing.
    if (currentItem.value != null) {
      queue.keys.firstOrNull()?.let { speakItem(it) }
    }
  }

  fun speakItem(itemId: Int) {
    val queueItem = queue[itemId] ?: return
    // QUEUE_FLUSH drops anything speaking or pending, so one utterance plays at a time and the
    // chain continues through onDone.
    engine.speak(
      queueItem.text,
      TextToSpeech.QUEUE_FLUSH,
      null,
      utteranceIds.inverse()[itemId]
    )
  }

  private inner class HasNextFlow(private val source: Flow<Int>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      source.collect(HasNextCollector(collector))
    }

    inner class HasNextCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Int> {
      override suspend fun emit(value: Int) {
        // With 3 items, index 1 gives true and index 2 gives false.
        val hasNext = (value < queue.size - 1)
        collector.emit(hasNext)
      }
    }
  }

  class UtteranceListener(
    private val onStartCallback: (String) -> Unit,
    private val onDoneCallback: (String) -> Unit,
    private val onErrorCallback: (String) -> Unit,
    private val onRangeCallback: (String, Int) -> Unit = { _, _ -> Unit }
  ) : UtteranceProgressListener() {

    override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
      super.onAudioAvailable(utteranceId, audio)
    }

    override fun onBeginSynthesis(utteranceId: String?, sampleRateInHz: Int, audioFormat: Int, channelCount: Int) {
      super.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount)
    }

    override fun onDone(utteranceId: String) {
      onDoneCallback(utteranceId)
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String) {
      onErrorCallback(utteranceId)
    }

    override fun onError(utteranceId: String, errorCode: Int) {
      onErrorCallback(utteranceId)
    }

    override fun onRangeStart(utteranceId: String, start: Int, end: Int, frame: Int) {
      onRangeCallback(utteranceId, start)
    }

    override fun onStart(utteranceId: String) {
      onStartCallback(utteranceId)
    }

    // Only an interrupted stop counts as an error and sets Idle; a plain stop is ignored.
    override fun onStop(utteranceId: String, interrupted: Boolean) {
      if (interrupted) onErrorCallback(utteranceId)
    }
  }

  companion object {
    private const val DELAY_MILLIS_NEVER = Long.MAX_VALUE
  }
}

/**
 * Posted by the done callback to speak the chosen item on the main looper.
 */
private class SpeakItemTask(
  private val queue: SpeechQueue,
  private val itemId: Int
) : Runnable {
  override fun run() {
    queue.speakItem(itemId)
  }
}
