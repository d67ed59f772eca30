/*
 * Wraps StepByStepUi and passes each pager, timer, recipe, settings, navigation and prompt
 * argument through by name without changing it. It holds no state of its own: the caller owns the
 * PagerState and the hasPrevStep, hasNextStep, showSwipePrompt and showFingerPrompt flags, and
 * every user action comes back through the callbacks. timerState may be null, and modifier
 * defaults to an empty Modifier.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import dk.mitador.gocook.ui.recipes.steps.StepByStepUi
import dk.mitador.gocook.ui.recipes.steps.TimerState
import recipe.Recipe
import settings.StepSettings

@Composable
private fun StepByStepContent(
    steps: List<RecipeStep>,
    listState: PagerState,
    timerState: TimerState?,
    recipe: Recipe,
    onTimerStart: (Long, TimerState) -> Unit,
    timerActive: Boolean,
    settings: StepSettings,
    goToLastStep: () -> Unit,
    onExitClick: () -> Unit,
    hasPrevStep: Boolean,
    hasNextStep: Boolean,
    showSwipePrompt: Boolean,
    showFingerPrompt: Boolean,
    onTimerFinished: () -> Unit,
    onPromptDismiss: () -> Unit,
    onToggleTimer: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Named arguments bind each callback to its matching parameter by name, not by position.
    StepByStepUi(
        steps = steps,
        listState = listState,
        timerState = timerState,
        recipe = recipe,
        onTimerStart = onTimerStart,
        timerActive = timerActive,
        settings = settings,
        goToLastStep = goToLastStep,
        onExitClick = onExitClick,
        hasPrevStep = hasPrevStep,
        hasNextStep = hasNextStep,
        showSwipePrompt = showSwipePrompt,
        showFingerPrompt = showFingerPrompt,
        onTimerFinished = onTimerFinished,
        onPromptDismiss = onPromptDismiss,
        onToggleTimer = onToggleTimer,
        modifier = modifier,
    )
}
