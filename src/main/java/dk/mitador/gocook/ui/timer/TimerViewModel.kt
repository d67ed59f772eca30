package dk.mitador.gocook.ui.timer

import androidx.lifecycle.ViewModel
import app.recipe.dao.RecipeDao
import app.timer.notification.TimerManager
import elvano.TimerGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The timer sheet's state: the running timers grouped by recipe (a timer's name is its recipe's id),
 * each group under the recipe's title.
 */
class TimerViewModel(
    private val recipeDao: RecipeDao,
    val timerManager: TimerManager,
) : ViewModel() {

    val groups: Flow<List<TimerGroup>> = timerManager.timersFlow.map { timers ->
        timers.groupBy { it.name }.map { (recipeId, recipeTimers) ->
            TimerGroup(recipeDao.getRecipe(recipeId)?.recipe?.title ?: "", recipeTimers)
        }
    }
}
