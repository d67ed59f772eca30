/*
 * Exposes timer state to the main screen as flows. RecipesFlow turns each timer command from
 * TimerManager into dialog arguments by looking up the recipe in RecipeDao. HasItemsFlow reduces
 * the timer list to whether any timer exists, and recipesAvailable passes the onboarding
 * preference through. Both custom flows subscribe to their source anew on each collect. Commands
 * come from a channel, so when several collectors are active, each command reaches only one of
 * them.
 */
package dk.mitador.gocook.main

import androidx.lifecycle.ViewModel
import app.navigation.TimerDialogArgs
import app.preferences.AppPreferences
import app.recipe.dao.RecipeDao
import app.timer.notification.TimerManager
import app.timer.notification.TimerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class MainViewModel(
    private val recipeDao: RecipeDao,
    timerManager: TimerManager,
    val preferencesRepository: AppPreferences
) : ViewModel() {

    val recipesFlow = RecipesFlow(timerManager.commands.receiveAsFlow(), this)
    class RecipesFlow(
        private val source: Flow<TimerState>,
        private val viewModel: MainViewModel
    ) : Flow<TimerDialogArgs> {

        override suspend fun collect(collector: FlowCollector<TimerDialogArgs>) {
            source.collect(RecipesFlowCollector(collector, viewModel))
        }

        private class RecipesFlowCollector(
            private val collector: FlowCollector<TimerDialogArgs>,
            private val viewModel: MainViewModel
        ) : FlowCollector<TimerState> {
            override suspend fun emit(value: TimerState) {
                // Emission waits for this lookup. A missing recipe yields an empty recipe title
                // rather than dropping the timer event.
                val recipe = viewModel.recipeDao.getRecipe(value.name)

                collector.emit(
                    TimerDialogArgs(
                        recipe?.recipe?.title ?: "",
                        value.title
                    )
                )
            }
        }
    }

    val hasItemsFlow = HasItemsFlow(timerManager.timersFlow)
    class HasItemsFlow(
        private val source: StateFlow<List<TimerState>>
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(HasItemsFlowCollector(collector))
        }

        private class HasItemsFlowCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<List<TimerState>> {
            override suspend fun emit(value: List<TimerState>) {
                // The StateFlow source delivers its current list first, so collectors get a value
                // at once. Going from one timer to two emits true twice, because repeated booleans
                // aren't filtered here.
                collector.emit(value.isNotEmpty())
            }
        }
    }

    private val _recipesAvailable = preferencesRepository.timersOnboarding
    val recipesAvailable: Flow<Boolean>
        get() = _recipesAvailable

    suspend fun onOnboardingDismissedSuspend() {
        // Called from the activity's onboarding-dismissed callback inside viewModelScope.
        preferencesRepository.setTimerOnboarding()
    }
}
