/*
 * When invoked, emits the speed fixed at construction into the view model's scale.
 */
package app.settings

import dk.mitador.gocook.ui.my_page.settings.SettingsViewModel

class SetSpeedAction(private val viewModel: SettingsViewModel, private val speed: Float) {
    operator suspend fun invoke() {
        viewModel.scale.emit(speed)
    }
}
