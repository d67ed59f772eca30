/*
 * Keeps a list of category emojis that starts empty and is filled from the remote config entry
 * "CategoryEmojis" once the remote config manager reports that it is ready.
 */
package app.core

import dk.mitador.gocook.core.CategoryEmoji
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CategoryEmojiManager(
    remoteConfigManager: RemoteConfigManager,
    private val applicationScope: CoroutineScope
) {
    private val emojis = MutableStateFlow<List<CategoryEmoji>>(emptyList())
    val emojisFlow: StateFlow<List<CategoryEmoji>> = emojis

    init {
        applicationScope.launch {
            // A state flow's collect never ends, so every later true emission re-reads and
            // re-parses the entry, while false emissions are ignored.
            remoteConfigManager.readyFlow.collect { ready ->
                if (ready) {
                    val json = remoteConfigManager.remoteConfig.getString("CategoryEmojis")
                    // A parse exception or null result keeps the previous list instead of clearing
                    // it.
                    val readEmojis = try { remoteConfigManager.emojiAdapter.fromJson(json) } catch (e: Exception) { null }
                    if (readEmojis != null) {
                        emojis.value = readEmojis
                    }
                }
            }
        }
    }
}
