/*
 * Drives a step-by-step cooking screen. It loads one recipe portion from the DAO and turns its
 * steps into display steps, an overview and read-aloud text groups. One combined UI state joins
 * those loaded steps with the live timer list, the current step index, the speech queue state and
 * the onboarding preferences, so a change in any of them rebuilds the screen state. Completed-step
 * flags are restored from the progress synchronizer and saved back on every change, and each
 * change of step index replaces the speech queue with that step's text. The screen calls the
 * public methods to start timers, control speech and launch the onboarding, permission and
 * completion work.
 */
package dk.mitador.gocook.ui.recipes.steps

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.flags.FeatureFlags as FeatureFlag
import app.recipe.dao.RecipeDao
import dk.mitador.gocook.R
import dk.mitador.gocook.timer.TimerService
import app.player.controls.PlayerControlState as ControlState
import app.cookbook.entity.RecipeFullEntity
import flagcore.FeatureFlagManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.brirodor.InstructionGroup as InstructionGroupItem
import app.brirodor.Instruction as InstructionStepItem
import app.brirodor.toRecipe
import app.preferences.AppPreferences
import sound.SoundManager
import ui.recipes.steps.AwardState
import ui.recipes.steps.RecipeOverview
import ui.recipes.steps.RecipeProgressSynchronizer
import ui.recipes.steps.RecipeStep
import ui.recipes.steps.RecipeInfo as RecipeSteps
import ui.recipes.steps.Ingredient as StepIngredient
import ui.effect.ConstantStringResolver as PlainText
import ui.effect.StringResource as ResourceText
import app.timer.notification.TimerState as ActiveTimer
import app.timer.notification.TimerDoneHandler
import app.timer.notification.TimerStopHandler
import ui.recipes.steps.IngredientItem as SpeechGroup
import ui.recipes.steps.GestureOnboardingCompleter
import ui.recipes.steps.PermissionRequestCountCoroutine
import ui.recipes.steps.RecipeCompletedNotifier
import ui.recipes.steps.ttsOnBoardingComplete
import app.timer.notification.TimerManager
import app.tts.SpeechQueue
import dk.mitador.gocook.ui.recipes.steps.UiState as StepByStepUiState

/**
 * The opt-in covers flattenMerge and flatMapLatest, which the timer flow below uses.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StepByStepViewModel(
    private val timerManager: TimerManager,
    val recipeDao: RecipeDao,
    private val speechRepository: RecipeProgressSynchronizer,
    private val speechManager: SpeechQueue,
    savedStateHandle: SavedStateHandle,
    private val context: Context,
    val appPreferences: AppPreferences,
    private val featureFlagManager: FeatureFlagManager,
    val soundPlayer: SoundManager
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException with the given message, so the ViewModel
     * cannot be built unless both navigation arguments are present.
     */
    val recipeId: String = requireNotNull(savedStateHandle.get<String>("recipeId")) { "Missing recipeId argument" }
    val portionId: Long = requireNotNull(savedStateHandle.get<Long>("portionId")) { "Missing portionId argument" }

    /**
     * uiState indexes the loaded step list with this value directly, so it must stay within that
     * list; the completed-steps callback moves it to the first open step.
     */
    val currentStepIndex = MutableStateFlow(0)
    /**
     * Stays null until the loader coroutine's DAO read returns.
     */
    private var recipeDetails: RecipeFullEntity? = null
    /**
     * The loader assigns this only after the steps have been emitted, and reading it earlier
     * throws UninitializedPropertyAccessException. It holds one map per step, keyed by INSTRUCTION
     * and INGREDIENTS.
     */
    private lateinit var stepsSpeechGroups: List<Map<SpeechGroup, String>>

    // Re-reads the timer list whenever one of the running timers emits
    private val activeTimers = timerManager.timers
        .map { timers -> timers.map { it.pausedFlow }.merge() }
        .flattenMerge()
        .onStart { emit(true) }
        .flatMapLatest { timerManager.timers }

    val showIntro = MutableStateFlow(false)

    /**
     * Starts as a one-entry placeholder. It must always be replaced with a new array: StateFlow
     * skips equal values, so writing into the current array would never reach the save collector.
     */
    val completedSteps = MutableStateFlow(BooleanArray(1))

    /**
     * replay = 1 lets late uiState subscribers still receive the single emission. combine waits
     * for every source, so uiState stays Initial until the steps are loaded.
     */
    private val stepsFlow = MutableSharedFlow<RecipeSteps>(replay = 1)

    /* an earlier version's preference: AppPreferences holds no gesturesActive, and nothing reads preferencesFlow
    val preferencesFlow = appPreferences.gesturesActive
    */

    val uiState: StateFlow<StepByStepUiState> = combine(
        stepsFlow,
        activeTimers,
        currentStepIndex,
        speechManager.state,
        appPreferences.gestureAndTtsOnboarding
    ) { steps, timers, index, speechState, hints ->
        val step = steps.steps[index]
        // Queue item ids are SpeechGroup ordinals (see the queue update in the loader), so the id
        // maps back to its group; an id outside the enum gives null.
        val currentItem = speechState.currentQueueItem
        val speechGroup = if (currentItem != null) SpeechGroup.values().getOrNull(currentItem.id) else null
        val stepTimer = step.timerInfo
        // No timers: a step with a timer shows ReadyState with count 0, and a step without one
        // shows nothing. With timers and a step timer, the step shows the running summary if one
        // of the timers belongs to it; otherwise it shows ReadyState carrying the count, e.g. two
        // other timers give ReadyState(title, minutes, 2). With timers and no step timer, the
        // summary is shown.
        val timerState = if (timers.isEmpty()) {
            if (stepTimer != null) TimerState.ReadyState(stepTimer.title, stepTimer.minutes, 0) else null
        } else if (stepTimer != null) {
            // A timer counts as this step's when its startTime equals the step's stepId.
            if (timers.firstOrNull { it.startTime == step.stepId } != null) {
                timerStateFor(timers)
            } else {
                TimerState.ReadyState(stepTimer.title, stepTimer.minutes, timers.size)
            }
        } else {
            timerStateFor(timers)
        }
        // The button offers PAUSE while speech is playing and PLAY otherwise; onTtsClick receives
        // this same value back.
        val playState = if (speechState.playState == SpeechQueue.PlayState.Playing) {
            ControlState.PlayState.PAUSE
        } else {
            ControlState.PlayState.PLAY
        }
        // The callbacks are references to this ViewModel's methods, so the screen can drive speech
        // through the state object alone.
        val controlState = ControlState(
            playState,
            speechState.queueHasPrevious,
            speechState.queueHasNext,
            ::onTtsClick,
            ::selectTtsGroup,
            ::onTtsPlay,
            ::onTtsPrevious,
            ::onTtsNext
        )
        // Each hint is shown while its preference value is false. The feature flags are read only
        // when combine fires, so a flag change shows up with the next emission of another input.
        StepByStepUiState(
            recipeId,
            steps.title,
            steps.portionName,
            steps.imageUrl,
            steps.overview,
            steps.steps,
            index,
            timerState,
            speechGroup,
            controlState,
            !hints.first,
            !hints.second,
            StepByStepUiState.Features(
                featureFlagManager.isEnabled(FeatureFlag.gesturesActive),
                featureFlagManager.isEnabled(FeatureFlag.flatStepByStepMenu)
            )
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = StepByStepUiState.Initial
    )

    val uiStateFlow = MutableStateFlow(AwardState.ZERO)

    /** Cleared once the read-aloud onboarding is done. */
    val isLoading = MutableStateFlow(true)

    /**
     * Loading starts at construction, so the DAO read begins before any UI subscribes.
     */
    init {
        startStepsLoader()
        /* see startSoundLoader
        startSoundLoader()
        */
    }

    /**
     * Runs as one coroutine that never finishes normally: after emitting the steps, it stays
     * suspended in the final currentStepIndex collect for as long as viewModelScope lives.
     */
    private fun startStepsLoader() {
        viewModelScope.launch {
            recipeDetails = recipeDao.getRecipe(recipeId)
            // If the recipe is missing or no portion matches portionId, the coroutine ends here.
            // Nothing is emitted, uiState stays Initial, and no speech queue is set.
            val portion = recipeDetails?.portions?.firstOrNull { it.recipePortion.id == portionId } ?: return@launch

            val ingredientIds = portion.ingredients
                .flatMap { it.ingredients }
                .map { it.recipePortionIngredient.localIngredientId }
            // LinkedHashMap keeps the DAO's order; if two rows share a localIngredientId, the
            // later row wins.
            val ingredientsById = recipeDao.getIngredients(recipeId, portionId, ingredientIds)
                .associateTo(LinkedHashMap()) { it.recipePortionIngredient.localIngredientId to StepIngredient(it) }

            // Flattens the grouped steps into one list and tags each step with its group headline,
            // so indexes run across groups: groups of 3 and 2 steps give indexes 0 to 4.
            val steps = portion.steps
                .flatMap { group -> group.steps.map { step -> group.stepsGroup.headline to step } }
                .map { (groupTitle, step) -> RecipeStep(groupTitle, step, ingredientsById) }

            val overview = RecipeOverview(
                portion.steps.map { group ->
                    InstructionGroupItem(
                        group.stepsGroup.headline,
                        group.steps.map {
                            // videoId serves as both the has-media flag and the URL, so a null id
                            // gives false and null.
                            val imageUrl = it.stepEntity.videoId
                            InstructionStepItem(it.stepEntity.text, imageUrl != null, imageUrl)
                        }
                    )
                },
                portion.ingredients.map { toRecipe(it) }
            )

            speechRepository.loadCompletedSteps(recipeId) { completedSteps ->
                val flags = if (completedSteps != null) {
                    // Stored step numbers start at 1
                    val completedIndexes = completedSteps.map { it - 1 }
                    // Example: stored {1, 3, 7} with 5 steps gives indexes 0, 2 and 6. Index 6 is
                    // skipped, which leaves [true, false, true, false, false]; a stored 0 maps to
                    // -1 and is skipped too.
                    val stepFlags = BooleanArray(steps.size)
                    for (index in completedIndexes) {
                        try {
                            // A BooleanArray out of range throws ArrayIndexOutOfBoundsException, a
                            // subclass of the caught IndexOutOfBoundsException.
                            stepFlags[index] = true
                        } catch (e: IndexOutOfBoundsException) {
                            // Stored steps outside the current step list are ignored
                        }
                    }
                    stepFlags
                } else {
                    BooleanArray(steps.size)
                }
                this@StepByStepViewModel.completedSteps.value = flags
                // Opens on the first step not marked done, or on the last step when all are done.
                val firstOpenStep = flags.indexOfFirst { !it }
                // With the example flags, the first false is at index 1, so the screen opens on
                // the second step; when every flag is true, indexOfFirst gives -1 and the last
                // step is chosen.
                currentStepIndex.value = (if (firstOpenStep == -1) steps.lastIndex else firstOpenStep).coerceAtMost(steps.lastIndex)
            }

            // This runs as a child coroutine because the loader's own last collect never returns,
            // so saving could not run in sequence after it.
            launch {
                completedSteps.collect { flags ->
                    val completedSteps = mutableSetOf<Int>()
                    // Turns flags back into 1-based numbers: [true, false, true] saves {1, 3} with
                    // size 3. The local set shadows the property of the same name.
                    var stepNumber = 0
                    for (isDone in flags) {
                        stepNumber++
                        if (isDone) {
                            completedSteps.add(stepNumber)
                        }
                    }
                    speechRepository.saveCompletedSteps(recipeId, completedSteps, flags.size)
                }
            }

            // Copying the var into a local lets the compiler smart-cast it to non-null.
            val recipe = recipeDetails
            if (recipe != null) {
                stepsFlow.emit(
                    RecipeSteps(
                        recipe.recipe.id,
                        recipe.recipe.title,
                        portion.recipePortion.text,
                        recipe.recipe.media,
                        steps,
                        overview
                    )
                )
            }

            stepsSpeechGroups = steps.map { step ->
                val prefix = if (step.ingredients.isNotEmpty()) {
                    // The localized heading line is added only when the step has ingredients; a
                    // step without ingredients speaks an empty INGREDIENTS text.
                    context.getString(R.string.step_by_step_you_will_need) + "\n"
                } else {
                    ""
                }
                mapOf(
                    SpeechGroup.INSTRUCTION to step.text,
                    SpeechGroup.INGREDIENTS to prefix + step.ingredients.joinToString("\n") { it.speechText }
                )
            }

            // StateFlow delivers its current value first, so the opening step's queue is set at
            // once. After that, every index change replaces the whole queue, with each item's id
            // set to its group's ordinal.
            currentStepIndex.collect { index ->
                val speechGroups = stepsSpeechGroups[index]
                speechManager.updateQueue(ArrayList(speechGroups.map { (group, text) -> SpeechQueue.QueueItem(group.ordinal, text) }))
            }
        }
    }

    /* an earlier version's intro: AppPreferences keeps no intro flag, and nothing shows showIntro
    private fun startSoundLoader() {
        viewModelScope.launch {
            // The intro is shown at most until it has been marked as seen.
            if (appPreferences.hasSeenStepByStepIntro()) {
                return@launch
            }
            // The intro appears 700 ms after the ViewModel starts.
            delay(700L)
            showIntro.emit(true)
        }
    }
    */

    data class AwardCategories(
        val rankId: Int,
        val awardTitleId: Int,
        val awardDescriptionId: Int,
        val awardIconId: Int
    )

    /**
     * null stops the engine and clears the current item. Otherwise the queue item whose id is the
     * group's ordinal is spoken, the same id scheme the loader uses.
     */
    fun selectTtsGroup(group: SpeechGroup?) {
        if (group == null) {
            speechManager.engine.stop()
            speechManager.currentItem.value = null
        } else {
            speechManager.speakItem(group.ordinal)
        }
    }

    /**
     * Works as a toggle: if speech is playing, the engine stops; if not, the current item is
     * spoken from the start, and nothing happens when there is no current item.
     */
    private fun onTtsPlay() {
        if (speechManager.playState.value is SpeechQueue.PlayState.Playing) {
            speechManager.engine.stop()
        } else {
            val item = speechManager.currentItem.value
            if (item != null) {
                speechManager.speakItem(item.id)
            }
        }
    }

    /**
     * Example: taps at 1000 ms and 1300 ms. The first tap replays the current item and the second
     * speaks the previous one. Every tap updates lastPreviousClick, so a quick third tap goes back
     * again, and at the first item the second tap does nothing.
     */
    private fun onTtsPrevious() {
        val now = System.currentTimeMillis()
        // A second tap within 500 ms goes to the previous item instead of restarting the current one
        if (now - speechManager.lastPreviousClick > 500L) {
            val item = speechManager.currentItem.value
            if (item != null) {
                speechManager.speakItem(item.id)
            }
        } else {
            val previous = speechManager.currentIndex.value - 1
            if (previous >= 0) {
                speechManager.speakItem(speechManager.queue.keys.elementAt(previous))
            }
        }
        speechManager.lastPreviousClick = now
    }

    /**
     * The queue keys are taken in their iteration order, and the last item has no next one, so a
     * tap there does nothing.
     */
    private fun onTtsNext() {
        val next = speechManager.currentIndex.value + 1
        if (next <= speechManager.queue.keys.size - 1) {
            speechManager.speakItem(speechManager.queue.keys.elementAt(next))
        }
    }

    /**
     * PLAY always starts from the instruction text; any other state stops speech.
     */
    private fun onTtsClick(playState: ControlState.PlayState) {
        if (playState == ControlState.PlayState.PLAY) {
            selectTtsGroup(SpeechGroup.INSTRUCTION)
        } else {
            selectTtsGroup(null)
        }
    }

    /**
     * The duration comes from timerState.minutes, e.g. 5 gives 300 seconds, while timerMinutes is
     * stored in the timer as a separate value. The foreground service starts only when the list
     * was empty before this timer is added.
     */
    fun startTimer(timerMinutes: Long, timerState: TimerState.ReadyState) {
        val durationSeconds = timerState.minutes * 60L
        if (timerManager.timers.value.isEmpty()) {
            val serviceIntent = Intent(context, TimerService::class.java)
            ContextCompat.startForegroundService(context, serviceIntent)
        }
        // The new id is timerCounter plus a fixed offset, and the counter advances inside the same
        // update.
        timerManager.timers.update { timers ->
            val timerId = timerManager.timerCounter.value + 2345
            timerManager.timerCounter.update { it + 1 }
            timers + ActiveTimer(
                timerId,
                recipeId,
                timerMinutes,
                timerState.title,
                durationSeconds,
                TimerDoneHandler(timerManager),
                TimerStopHandler(timerManager)
            )
        }
    }

    /**
     * Each of these one-shot actions runs in viewModelScope, so it is cancelled if the ViewModel
     * is cleared before it finishes.
     */
    fun completeGestureOnboarding() {
        viewModelScope.launch { GestureOnboardingCompleter(this@StepByStepViewModel) }
    }

    fun completeTtsOnboarding() {
        viewModelScope.launch { ttsOnBoardingComplete() }
    }

    fun updatePermissionRequestCount(count: Int) {
        viewModelScope.launch { PermissionRequestCountCoroutine(count) }
    }

    fun onRecipeCompleted(recipeId: String) {
        viewModelScope.launch { RecipeCompletedNotifier(this@StepByStepViewModel, recipeId) }
    }

    /** Shows the next award the completion earned, if any; AwardState.ONE when none is left. */
    fun onCompletionSheetClosed() {
        viewModelScope.launch { evaluateRecipeRank() }
    }

    /**
     * Stops any speech in progress, then shuts the engine down when the ViewModel is cleared.
     */
    override fun onCleared() {
        val textToSpeech = speechManager.engine
        textToSpeech.stop()
        textToSpeech.shutdown()
    }

    companion object {
        /**
         * Maps category id strings to an award rank and its title, description and icon resources;
         * two keys share the same rank-1 entry.
         */
        val awardCategories: Map<String, AwardCategories> = mapOf(
            "d403b10e-e395-4a45-aaac-472e161838f2" to AwardCategories(1, R.string.recipe_category_award_title_1, R.string.recipe_category_award_description_1, R.drawable.ic_recipe_award_1),
            "3376a30c-3693-4725-9ea2-adc13ad7f814" to AwardCategories(1, R.string.recipe_category_award_title_1, R.string.recipe_category_award_description_1, R.drawable.ic_recipe_award_1),
            "01410dec-db18-2a04-3be6-c4e07e8a86f3" to AwardCategories(2, R.string.recipe_category_award_title_2, R.string.recipe_category_award_description_2, R.drawable.ic_recipe_award_2),
            "927da529-cbd3-2ef7-7d92-427e87d99334" to AwardCategories(3, R.string.recipe_category_award_title_3, R.string.recipe_category_award_description_3, R.drawable.ic_recipe_award_3),
            "202cefb0-88af-4747-b8fb-56ee38dc564f" to AwardCategories(4, R.string.recipe_category_award_title_4, R.string.recipe_category_award_description_4, R.drawable.ic_recipe_award_4),
            "c9968fc7-5c60-4e8e-a3ba-2bb471cf68a1" to AwardCategories(5, R.string.recipe_category_award_title_5, R.string.recipe_category_award_description_5, R.drawable.ic_recipe_award_5),
            "8448c926-c352-48ae-8090-2a8e5fb4b870" to AwardCategories(6, R.string.recipe_category_award_title_6, R.string.recipe_category_award_description_6, R.drawable.ic_recipe_award_6),
            "5c77dc10-21db-44bb-9bc3-1fbca3e58da9" to AwardCategories(7, R.string.recipe_category_award_title_7, R.string.recipe_category_award_description_7, R.drawable.ic_recipe_award_7),
            "a88d72cc-3498-b8d3-05f6-79a4d9b149f5" to AwardCategories(8, R.string.recipe_category_award_title_8, R.string.recipe_category_award_description_8, R.drawable.ic_recipe_award_8),
            "89af6210-c47c-b195-9d89-3bfb8c4274d5" to AwardCategories(9, R.string.recipe_category_award_title_9, R.string.recipe_category_award_description_9, R.drawable.ic_recipe_award_9)
        )

        // Prefers a running timer; a single paused timer gets its own paused state
        private fun timerStateFor(timers: List<ActiveTimer>): TimerState {
            // The list must not be empty, since first() throws NoSuchElementException on an empty
            // list, and uiState calls this only when timers exist. Example: three timers give
            // RunningState(3, the first running one, or the first timer if all are paused).
            val timer = timers.firstOrNull { !it.pausedState.value } ?: timers.first()
            return if (timers.size > 1) {
                TimerState.RunningState(timers.size, timer)
            } else if (timer.pausedState.value) {
                TimerState.PausedState(
                    PlainText(timer.title),
                    flowOf(ResourceText(R.string.step_by_step_on_pause)),
                    DefaultStepColors(),
                    0
                )
            } else {
                TimerState.RunningState(1, timer)
            }
        }
    }
}
