/*
 * Models the timer shown on a recipe step in three states: ready to start, running from a cooking
 * timer, and paused. Each state fixes a static label, a flow of label updates, theme colors and an
 * int, and the icon is chosen from the concrete subtype.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import dk.mitador.gocook.R
import app.theme.ThemeLocals
import elvano.formatTime
import ui.effect.ConstantStringResolver
import ui.effect.StringResolver
import ui.effect.StringResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.timer.notification.TimerState as CookingTimer
import androidx.compose.ui.graphics.Color

sealed class TimerState(
    val label: StringResolver,
    val labelFlow: Flow<StringResolver>,
    val colors: TimerColors,
    val remainingSeconds: Int,
) {
    /**
     * Computed once, on first access. A ReadyState with remainingSeconds of 0 or below gets the
     * start icon; since ReadyState passes stepIndex here, step 0 gets it and step 2 gets the plain
     * timer icon.
     */
    val icon by lazy {
        when (this) {
            is PausedState -> R.drawable.ic_timer_pause
            is RunningState -> R.drawable.ic_timer
            is ReadyState ->
                if (remainingSeconds <= 0) R.drawable.ic_timer_start
                else R.drawable.ic_timer
        }
    }

    /**
     * These are Composable functions, so colors are read from the theme locals during composition
     * rather than fixed when the state is built.
     */
    interface TimerColors {
        @Composable fun backgroundColor(): Color
        @Composable fun contentColor(): Color
        @Composable fun accentColor(): Color
    }

    /**
     * The label is the start-timer text for stepIndex 0 and the start-new-timer text for any other
     * index. labelFlow emits a single value, so a title of "Pasta" with 5 minutes gives "Pasta |
     * 5:00".
     */
    class ReadyState(val title: String, val minutes: Int, stepIndex: Int) :
        TimerState(
            label = StringResource(
                if (stepIndex == 0) R.string.step_by_step_start_timer
                else R.string.step_by_step_start_new_timer
            ),
            labelFlow = flowOf(ConstantStringResolver("$title | $minutes:00")),
            colors =
            object : TimerColors {
                @Composable override fun backgroundColor() = ThemeLocals.colors.background.secondary
                @Composable override fun contentColor() = ThemeLocals.colors.content.primary
                @Composable override fun accentColor() = ThemeLocals.colors.accent.tertiary
            },
            remainingSeconds = stepIndex,
        )

    /**
     * The static label is the cooking timer's title. labelFlow maps each value of secondsLeftFlow
     * through formatTime, so the text follows the countdown.
     */
    class RunningState(stepIndex: Int, currentCookingTimer: CookingTimer) :
        TimerState(
            label = ConstantStringResolver(currentCookingTimer.title),
            labelFlow =
                currentCookingTimer.secondsLeftFlow.map { ConstantStringResolver(formatTime(it)) },
            colors =
                object : TimerColors {
                    @Composable override fun backgroundColor() = ThemeLocals.colors.background.secondary
                    @Composable override fun contentColor() = ThemeLocals.colors.content.primary
                    @Composable override fun accentColor() = ThemeLocals.colors.accent.tertiary
                },
            remainingSeconds = stepIndex,
        )

    /**
     * Takes every field as given, so a caller can carry over the label, flow and colors of the
     * state being paused.
     */
    class PausedState(
        label: StringResolver,
        labelFlow: Flow<StringResolver>,
        colors: TimerColors,
        remainingSeconds: Int,
    ) :
        TimerState(
            label = label,
            labelFlow = labelFlow,
            colors = colors,
            remainingSeconds = remainingSeconds,
        )
}
