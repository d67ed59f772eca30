/*
 * Fills an ItemList with the step menu's entries when invoked with it, since the class is itself a
 * function of ItemList. An overview action button goes first and a timer selector last. In between
 * come the ExpandableStep and TtsButtonSlot extension calls on the builder, the first only when
 * showHeader is true. Timer changes are reported together with the stepId of the page the pager
 * shows at that moment.
 */
package ui.recipes.steps

import app.gesture.GestureRecognizerController
import app.player.controls.PlayerControlState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import dk.mitador.gocook.ui.recipes.steps.GestureButtonSlot as ExpandableStep
import ui.recipes.steps.SelectableTimerButton as StepSelectorContent
import dk.mitador.gocook.ui.recipes.steps.TimerState
import dk.mitador.gocook.ui.recipes.steps.TtsButtonSlot

@OptIn(ExperimentalPagerApi::class)
class StepsMenuContent(
    private val onOverviewClick: () -> Unit,
    private val showHeader: Boolean,
    private val headerFlag: Boolean,
    private val headerData: GestureRecognizerController,
    private val ttsEnabled: Boolean,
    private val onTtsClick: () -> Unit,
    private val showSteps: Boolean,
    private val stepState: PlayerControlState,
    private val onFooterClick: () -> Unit,
    private val stepsState: TimerState?,
    private val onStepSelected: (Long, TimerState) -> Unit,
    private val steps: List<RecipeStep>,
    private val pagerState: PagerState
) : (ItemList) -> Unit {
    override fun invoke(builder: ItemList) {
        builder.addItem {
            ActionButtonContent(onOverviewClick)
        }
        if (showHeader) {
            builder.ExpandableStep(headerFlag, headerData, ttsEnabled, onTtsClick)
        }
        builder.TtsButtonSlot(showSteps, ttsEnabled, stepState, onFooterClick)
        // The current page is read when the timer changes, not when the menu is built, so the
        // stepId tracks the page then visible; steps needs an entry for every pager page or the
        // index lookup throws.
        val onTimerChanged: (TimerState) -> Unit = { state ->
            onStepSelected(steps[pagerState.currentPage].stepId, state)
        }
        builder.addItem {
            // Null states from the selector are dropped, so onStepSelected only ever receives a
            // non-null TimerState.
            StepSelectorContent(stepsState, false, true) { it?.let(onTimerChanged) }
        }
    }
}
