/*
 * Saves each emitted scale as speech speed, then has the notifier speak queue item 0.
 */
package dk.mitador.gocook.ui.my_page.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ScaleCollector(private val model: SettingsViewModel) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        withContext(model.appPreferences.dispatcher) {
            // Scale 0.5 is stored as speed 1.0.
            model.appPreferences.setTtsSpeed(value.times(2))
        }
        model.notifier.speakItem(0)
    }
}
