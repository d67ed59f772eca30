package app.navigation

import androidx.lifecycle.viewModelScope
import dk.mitador.gocook.main.MainActivity
import dk.mitador.gocook.main.MainViewModel
import kotlinx.coroutines.launch
import ui.effect.ValueListener

/**
 * Handed to the composition as the favourite listener: each favourite change goes to
 * MainViewModel.onFavoriteSuspend with the activity's nav controller.
 */
class MainChildFactory(
    private val mainViewModel: MainViewModel,
    private val activity: MainActivity
) : ValueListener {
    override fun onValueChanged(value: Boolean) {
        mainViewModel.viewModelScope.launch {
            mainViewModel.onFavoriteSuspend(value, activity.rootComponent.value)
        }
    }
}
