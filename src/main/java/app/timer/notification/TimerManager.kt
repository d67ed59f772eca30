/*
 * Keeps the active timers in a StateFlow list and derives a live countdown stream from it.
 * updateTimer removes a timer, which drops its stream. events and commands are unlimited channels,
 * so trySend on them never fails for capacity.
 */
package app.timer.notification

import app.recipe.dao.RecipeDao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update

class TimerManager(
    private val recipeDao: RecipeDao,
) {
    val timers = MutableStateFlow<List<TimerState>>(emptyList())
    val timersFlow: StateFlow<List<TimerState>> = timers.asStateFlow()

    class TimerSnapshot(
        val recipeName: String,
        val title: String,
        val id: Int,
        val remainingSeconds: Long,
        val durationSeconds: Long,
    )

    /**
     * flatMapLatest cancels the previous merged flow whenever a new list arrives, so only listed
     * timers keep emitting snapshots.
     */
    val liveCountDownFlow = timersFlow.flatMapLatest { list ->
        val flows = list.map { timerState ->
            val recipeName = recipeDao.getRecipe(timerState.name)?.recipe?.title ?: ""

            timerState.secondsLeftFlow.map { remainingSeconds ->
                TimerSnapshot(
                    recipeName = recipeName,
                    title = timerState.title,
                    id = timerState.id,
                    remainingSeconds = remainingSeconds,
                    durationSeconds = timerState.duration
                )
            }
        }
        // Each StateFlow replays its current value on subscription, so every listed timer yields a
        // snapshot right away.
        flows.merge()
    }

    val timerCounter = MutableStateFlow(1)

    /**
     * Unlimited: every unreceived event is kept and delivered in order.
     */
    val events = Channel<TimerEvent>(Channel.UNLIMITED)

    val commands = Channel<TimerState>(Channel.UNLIMITED)

    /**
     * Removes the timer (finished, stopped or deleted); a timer no longer listed leaves the list as it is.
     */
    fun updateTimer(timerState: TimerState) = timers.update { list ->
        list.minus(timerState)
    }
}
