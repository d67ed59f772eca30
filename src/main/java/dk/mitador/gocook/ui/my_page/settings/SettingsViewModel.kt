/*
 * Keeps a speech-speed scale that starts at 0.5, loads the stored speed once, and passes each
 * distinct change to ScaleCollector for saving and playback.
 */
package dk.mitador.gocook.ui.my_page.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import app.tts.SpeechQueue as Notifier

class SettingsViewModel(val appPreferences: AppPreferences, val notifier: Notifier) : ViewModel() {
    val scale = MutableStateFlow(0.5f)

    init {
        // Queues one sample item whose id is the category ordinal, 0, the item ScaleCollector
        // speaks.
        notifier.updateQueue(ArrayList(listOf(Category.INSTRUCTION to "GoCook 100 procent din ret").map { Notifier.QueueItem(it.first.ordinal, it.second) }))
        // get current scale value
        viewModelScope.launch {
            // Stored speed is halved back to a scale, so 1.0 becomes 0.5.
            scale.value = appPreferences.ttsSpeed.first().div(2)
        }
        // listen for changes
        viewModelScope.launch {
            scale.asSharedFlow().distinctUntilChanged().collect(ScaleCollector(this@SettingsViewModel))
        }
    }

    enum class Category {
        INSTRUCTION
    }
}
