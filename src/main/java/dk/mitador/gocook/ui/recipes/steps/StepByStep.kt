/*
 * Builds the step-by-step cooking screen. StepByStepScreen collects the view model's flows and
 * owns the notification-permission handling for timers. It turns each UI event into a view-model
 * call, an analytics event or a navigation, and passes everything to StepByStepUi. StepByStepUi
 * holds the pager, the single modal sheet and the camera gesture controller. Its effects keep the
 * pager and the view model's step index in step, act on gesture events, and report when the
 * completion sheet closes. StepBottomControls and StepProgressBar read the same pager state, and
 * isOnLastPage decides both the Next/Finish label and whether going on finishes the recipe.
 */
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class, ExperimentalPermissionsApi::class)

package dk.mitador.gocook.ui.recipes.steps

import analytics.AnalyticsTracker
import analytics.AnalyticsLocal.analyticsLocal as LocalAnalyticsLocal
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import ui.effect.KeepScreenOn
/* labelButton draws its label, and the school sheet belongs to an earlier version
import common.buttonLabel
*/
import ui.effect.isScrolledToEnd
import app.brirodor.labelButton as PrimaryButton
/*
import components.RecipeSchoolSheet
*/
import dk.mitador.gocook.R
import app.gesture.CameraGestureController
import app.gesture.GestureRecognizerController
import kotlinx.coroutines.launch
import ui.recipes.steps.AwardDialog
import ui.recipes.steps.AwardState
import ui.recipes.steps.GestureOnboardingDialog as GestureOnboardingSheet
import ui.recipes.steps.ShowNotification as NotificationPermissionDialog
import app.brirodor.RecipeOverview as RecipeOverviewSheet
import ui.recipes.steps.RecipeStep
import ui.recipes.steps.TitleBar as StepByStepTopBar
import ui.recipes.steps.StepSelector as StepIndicator
import stepui.StepSheet
import ui.recipes.steps.StepsPager
import ui.recipes.steps.TtsOnboardingDialog as TtsOnboardingSheet
import app.theme.appTheme
import timber.log.Timber
import app.player.controls.PlayerControlState as StepTools
import dk.mitador.gocook.ui.recipes.steps.UiState as StepByStepUiState
import dk.mitador.gocook.ui.recipes.steps.TimerState as StepAction
import dk.mitador.gocook.ui.recipes.steps.ExpandedActionContent as StepActionsList
import dk.mitador.gocook.ui.recipes.steps.RecipeFabMenu as StepActionsPanel
import ui.recipes.steps.StepImageContent as ActiveActionBadge
import ui.recipes.steps.StepsMenuContent
import ui.recipes.steps.StepSelectionLambda
import app.theme.ThemeLocals
import app.brirodor.titledCard
import androidx.compose.material.Text

/**
 * Horizontal padding shared by the bottom controls and the top bar.
 */
val contentPadding = 16.dp

/**
 * Base bottom spacing given to StepsPager; while a timer is active it grows by 48 + 8, so 90dp
 * becomes 146dp.
 */
val bottomInset = 90.dp

/**
 * Stateful entry point: it collects the view model's flows as Compose state and wires every
 * callback of StepByStepUi to the view model, analytics or navController.
 */
@Composable
fun StepByStepScreen(viewModel: StepByStepViewModel, navController: NavHostController) {

    val uiState by viewModel.uiState.collectAsState()
    // awardState comes from uiStateFlow, a flow separate from uiState, and only feeds AwardDialog.
    val awardState by viewModel.uiStateFlow.collectAsState()

    val analytics: AnalyticsTracker = LocalAnalyticsLocal.current

    // Per-step completion flags, handed on to the progress bar's step indicator.
    val completedSteps by viewModel.completedSteps.collectAsState()

    val haptics = LocalHapticFeedback.current
    val context = LocalContext.current

    // A value of -1L means no timer is waiting for permission; together with pendingTimer it holds
    // the timer to start once POST_NOTIFICATIONS is granted.
    val pendingTimerStepId = remember { mutableStateOf(-1L) }
    val pendingTimer = remember { mutableStateOf<StepAction.ReadyState?>(null) }

    // POST_NOTIFICATIONS is a runtime permission only from API 33; below that the state is null,
    // and timers start without asking.
    val notificationPermission = if (Build.VERSION.SDK_INT >= 33) {
        // Runs on the permission result. A timer starts only if access was granted and a timer is
        // pending, and then both pending values are cleared; on a denial they stay set.
        rememberPermissionState("android.permission.POST_NOTIFICATIONS") { granted ->
            if (granted && pendingTimerStepId.value != -1L) {
                val timer = pendingTimer.value
                if (timer != null) {
                    // Analytics receives seconds, so a 5-minute timer is tracked as 300.
                    analytics.trackAlarmStarted(timer.minutes * 60L)
                    viewModel.startTimer(pendingTimerStepId.value, timer)

                    pendingTimer.value = null
                    pendingTimerStepId.value = -1L

                    // With the flat menu, starting a timer also opens the recipe/elvaNo route, as
                    // on the direct path below.
                    if (uiState.features.flatMenu) {
                        navController.navigate("recipe/elvaNo")
                    }
                }
            }
        }
    } else {
        null
    }

    // Set when a timer waits for permission, and cleared when the dialog is confirmed.
    val showNotificationDialog = remember { mutableStateOf(false) }
    // How many times the system prompt has been launched; it is 0 until the preference flow emits.
    val permissionRequestCount by viewModel.appPreferences.permissionRequestCount.collectAsState(initial = 0)

    // Besides the timer and permission handling below, onPageChanged writes the pager page into
    // currentStepIndex. onStepCompleted sets that step's flag and replaces the array with a copy,
    // so a new instance is set rather than the one changed in place.
    StepByStepUi(
        viewModelUiState = uiState,
        selectedStepFlags = completedSteps,
        awardState = awardState,
        analytics = analytics,
        showNotificationDialog = showNotificationDialog.value,
        onGestureOnboardingComplete = { viewModel.completeGestureOnboarding() },
        onPageChanged = { page -> viewModel.currentStepIndex.value = page },
        onIngredientClick = { ingredientId ->
            navController.navigate(
                "recipe/" + viewModel.recipeId + "/ingredients?portionId=" + viewModel.portionId + "&itemId=" + ingredientId
            )
        },
        onActionClick = { stepId, action ->
            if (action is StepAction.ReadyState) {
                val permission = notificationPermission
                // Only on API 33+ with the permission not yet granted is the timer parked and the
                // explanation dialog shown; the timer then starts from the permission callback.
                if (permission != null && !permission.status.isGranted) {
                    // Remember the timer so it can be started once the permission is granted
                    pendingTimerStepId.value = stepId
                    pendingTimer.value = action
                    showNotificationDialog.value = true
                } else {
                    // Reached below API 33, where there is no permission state, or once the
                    // permission is granted: the timer starts at once.
                    analytics.trackAlarmStarted(action.minutes * 60L)
                    viewModel.startTimer(stepId, action)
                    if (uiState.features.flatMenu) {
                        navController.navigate("recipe/elvaNo")
                    }
                }
            } else {
                // Any action that isn't a ready timer only opens recipe/elvaNo, whatever the
                // flat-menu flag is.
                navController.navigate("recipe/elvaNo")
            }
        },
        onVideoClick = { videoId -> navController.navigate("school/$videoId") },
        onClose = { navController.popBackStack() },
        onRecipeCompleted = { recipeId ->
            analytics.trackRecipeCompleted(uiState.recipeId, uiState.title)
            viewModel.onRecipeCompleted(recipeId)
        },
        onCompletionSheetClosed = { viewModel.onCompletionSheetClosed() },
        onStepCompleted = { index ->
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            val flags = viewModel.completedSteps.value
            flags[index] = true
            viewModel.completedSteps.value = flags.copyOf()
        },
        onTtsOnboardingComplete = { viewModel.completeTtsOnboarding() },
        onNotificationDialogConfirm = {
            showNotificationDialog.value = false
            val permission = notificationPermission
            if (permission != null && permission.status != PermissionStatus.Granted) {
                // Any exception from the settings intent or the permission request is logged, and
                // the dialog stays closed.
                try {
                    // After two requests the system no longer shows the dialog, so open the settings instead
                    if (permissionRequestCount >= 2) {
                        // Opens the system notification settings for this package;
                        // FLAG_ACTIVITY_NEW_TASK allows starting it from a context that is not an
                        // Activity.
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        context.startActivity(intent)
                    } else {
                        permission.launchPermissionRequest()
                        // The count goes up with each launched request: after confirms at 0 and at
                        // 1 it reads 2, and the next confirm opens settings instead.
                        viewModel.updatePermissionRequestCount(permissionRequestCount + 1)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        },
        onPlayApplause = {
            val soundPlayer = viewModel.soundPlayer
            val soundIds = soundPlayer.soundIds
            if (soundIds.indexOfKey(R.raw.applause) >= 0) {
                // Plays only if soundIds has an entry for the applause resource. It plays at full
                // volume on both channels, priority 0, no loop and normal rate, and stores the
                // returned stream id under the same resource key.
                soundPlayer.streamIds.put(
                    R.raw.applause,
                    soundPlayer.soundPool.play(soundIds.get(R.raw.applause), 1.0f, 1.0f, 0, 0, 1.0f)
                )
            }
        },
    )
}

/**
 * Holds only UI-side state (pager, sheet, gesture controller, panel flag); all data and every
 * action arrive as parameters.
 */
@Composable
fun StepByStepUi(
    viewModelUiState: StepByStepUiState,
    selectedStepFlags: BooleanArray,
    awardState: AwardState,
    analytics: AnalyticsTracker,
    showNotificationDialog: Boolean,
    onGestureOnboardingComplete: () -> Unit,
    onPageChanged: (Int) -> Unit,
    onIngredientClick: (String) -> Unit,
    onActionClick: (Long, StepAction) -> Unit,
    onVideoClick: (String) -> Unit,
    onClose: () -> Unit,
    onRecipeCompleted: (String) -> Unit,
    onCompletionSheetClosed: () -> Unit,
    onStepCompleted: (Int) -> Unit,
    onTtsOnboardingComplete: () -> Unit,
    onNotificationDialogConfirm: () -> Unit,
    onPlayApplause: () -> Unit,
) {
    // Scope for sheet show/hide and pager scrolls started from click and gesture handlers, which
    // cannot suspend.
    val scope = rememberCoroutineScope()

    val pagerState = rememberPagerState()
    // rememberUpdatedState gives FooFoo the newest index on each composition without restarting
    // the effect below.
    val currentStep = rememberUpdatedState(viewModelUiState.currentStepIndex)

    // Keeps the pager in sync with the step held by the view model
    LaunchedEffect(pagerState) {
        // Keyed on pagerState. Each change of the view model's step index moves the pager there
        // through BarBar, without animation.
        snapshotFlow(FooFoo(currentStep)).collect(BarBar(pagerState))
    }

    val listState = rememberLazyListState()

    val steps = viewModelUiState.steps
    // Set when the last step is finished; it is keyed on steps, so a new step list resets it to
    // false.
    val isFinished = remember(steps) { mutableStateOf(false) }
    // The 1-based step shown in the progress bar: page 2 shows 3, and once finished it shows
    // steps.size + 1, so 5 steps show 6.
    val displayedStep = remember(steps) {
        derivedStateOf {
            (if (isFinished.value) viewModelUiState.steps.size else pagerState.currentPage) + 1
        }
    }

    // Chooses which content the single modal sheet shows; it is set just before each show().
    val sheet = remember { mutableStateOf(StepSheet.OVERVIEW) }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    LaunchedEffect(Unit) {
        // Runs for the life of the screen: each time the completion sheet is shown and then
        // hidden, onCompletionSheetClosed is called once.
        LaunchedEffect_B(sheetState, sheet, onCompletionSheetClosed).invoke()
    }

    // No code here requests the camera permission; only the controller receives its state.
    val cameraPermission = rememberPermissionState("android.permission.CAMERA")
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered without keys, so the controller keeps the first context and lifecycle owner; it
    // is started once here and released when it leaves composition.
    val gestureController = remember { CameraGestureController(context, lifecycleOwner, cameraPermission) }
    LaunchedEffect(Unit) {
        gestureController.start()
    }
    DisposableEffect(gestureController) {
        onDispose { gestureController.release() }
    }

    // Advances one step, or on the last page finishes the recipe. Finishing stops gesture
    // recognition, marks the screen finished, switches to the completion sheet, plays applause and
    // shows the sheet, which arms the completion watcher above. In both cases onStepCompleted
    // receives currentPage as read right after the scroll is launched, not after the scroll ends.
    val nextStep = {
        if (isOnLastPage(pagerState)) {
            onRecipeCompleted(viewModelUiState.recipeId)
            gestureController.stop()
            scope.launch {
                isFinished.value = true
                sheet.value = StepSheet.COMPLETION
                onPlayApplause()
                sheetState.show()
            }
        } else {
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
        }
        onStepCompleted(pagerState.currentPage)
    }

    LaunchedEffect(Unit) {
        // nextStep is passed as onNavigateBack, so an Idle gesture event advances or finishes,
        // while Starting turns back one page.
        LaunchedEffect__J2KJavaLangKotlinUnit(gestureController, nextStep, pagerState).invoke()
    }

    // The flat-menu flag picks the bottom-control layout and decides whether page changes collapse
    // the panel.
    val isExpanded = viewModelUiState.features.flatMenu
    // Sets only the initial panel state; remember has no key, so a later change of the flag
    // doesn't reset it.
    val isPanelExpanded = remember { mutableStateOf(isExpanded) }

    LaunchedEffect(pagerState) {
        // Emits the current page at start and on every change: outside the flat menu the panel
        // folds first, then onPageChanged stores the page in the view model.
        snapshotFlow(CurrentPageReader(pagerState)).collect(FooBar(isExpanded, onPageChanged, isPanelExpanded))
    }

    // Drawn outside the sheet layout; its visibility comes only from showNotificationDialog.
    NotificationPermissionDialog(showNotificationDialog, onNotificationDialogConfirm)

    // One sheet serves the overview, onboarding and completion content, and each close action
    // hides it through the launched scope.
    ModalBottomSheetLayout(
        sheetContent = {
            when (sheet.value) {
                // Overview with portions, steps and ingredients; closing it only hides the sheet.
                StepSheet.OVERVIEW -> RecipeOverviewSheet(
                    viewModelUiState.title,
                    viewModelUiState.portions, viewModelUiState.recipeOverview.steps, viewModelUiState.recipeOverview.ingredients, onVideoClick = onVideoClick,
                    onClose = { scope.launch { sheetState.hide() } },
                )
                /* an earlier version's school sheet: nothing here opens it, and uiState holds no school
                StepSheet.SCHOOL -> RecipeSchoolSheet(
                    viewModelUiState.title,
                    viewModelUiState.subtitle,
                    viewModelUiState.school.videos,
                    viewModelUiState.school.articles,
                    onVideoClick = onVideoClick,
                    onClose = { scope.launch { sheetState.hide() } },
                )
                */
                StepSheet.GESTURE_ONBOARDING -> GestureOnboardingSheet(
                    onClose = { scope.launch { sheetState.hide() } },
                    onStartGestureRecognition = {
                        gestureController.start()
                        onGestureOnboardingComplete()
                        scope.launch { sheetState.hide() }
                    },
                    modifier = Modifier.navigationBarsPadding(),
                )
                // Finishing TTS onboarding marks it done, toggles read-aloud with its current play
                // state and hides the sheet, the same toggle the read-aloud button uses
                // afterwards.
                StepSheet.TTS_ONBOARDING -> TtsOnboardingSheet(
                    { scope.launch { sheetState.hide() } },
                    {
                        onTtsOnboardingComplete()
                        viewModelUiState.ttsControlState.let { it.onToggle(it.playState) }
                        scope.launch { sheetState.hide() }
                    },
                    Modifier.navigationBarsPadding(),
                    isExpanded,
                )
                // The recipe is done: closing this sheet goes on to the awards.
                StepSheet.COMPLETION -> titledCard(
                    viewModelUiState.title,
                    { scope.launch { sheetState.hide() } },
                    Modifier.navigationBarsPadding(),
                ) {
                    // Hiding this card is what the completion watcher waits for before it calls
                    // onCompletionSheetClosed.
                    Text(
                        stringResource(R.string.step_by_step_completed),
                        Modifier.fillMaxWidth().padding(vertical = 24.dp),
                        color = ThemeLocals.colors.text.primary,
                        style = ThemeLocals.typography.body,
                    )
                }
                else -> {}
            }
        },
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
    ) {
        // Keeps the display on while this content is composed.
        KeepScreenOn()
        Box(
            Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .background(appTheme().background.primary)
        ) {
            Column(Modifier.fillMaxSize()) {
                // Receives the 1-based displayedStep; the progress bar subtracts one again for the
                // indicator.
                StepProgressBar(
                    displayedStep.value,
                    viewModelUiState.steps.size,
                    isExpanded,
                    selectedStepFlags,
                    onClose,
                    listState,
                    gestureController,
                    pagerState,
                )
                // With no steps the pager is left out, though the bottom controls still show.
                if (viewModelUiState.steps.isNotEmpty()) {
                    StepsPager(
                        pagerState,
                        viewModelUiState.steps,
                        onIngredientClick,
                        onVideoClick,
                        viewModelUiState.selectedSpeechGroup,
                        viewModelUiState.ttsControlState.onSelect,
                        spacing = if (viewModelUiState.timerState != null) bottomInset + 48.dp + 8.dp else bottomInset,
                    )
                }
            }
            // Placed after the Column in the same Box and aligned to its bottom, so it is drawn
            // above the pager.
            StepBottomControls(
                steps = viewModelUiState.steps,
                pagerState = pagerState,
                activeAction = viewModelUiState.timerState,
                gestureController = gestureController,
                onActionClick = onActionClick,
                hasSelection = viewModelUiState.selectedSpeechGroup != null,
                tools = viewModelUiState.ttsControlState,
                onNext = { nextStep() },
                onShowOverview = {
                    sheet.value = StepSheet.OVERVIEW
                    scope.launch { sheetState.show() }
                },
                showHints = viewModelUiState.features.hasGestureNavigation,
                isGestureRunning = gestureController.isRunning(),
                isPanelExpanded = isPanelExpanded.value,
                isExpanded = isExpanded,
                onTogglePanel = { isPanelExpanded.value = !isPanelExpanded.value },
                onGestureClick = {
                    if (gestureController.isRunning()) {
                        // A running recognizer is stopped directly; starting always goes through
                        // the onboarding sheet while that has not been done.
                        gestureController.stop()
                    } else {
                        // Starting recognition goes through the onboarding sheet while onboarding
                        // is still due, and that sheet's start button then starts the controller.
                        if (viewModelUiState.shouldShowGestureOnboarding) {
                            sheet.value = StepSheet.GESTURE_ONBOARDING
                            scope.launch { sheetState.show() }
                        } else {
                            gestureController.start()
                        }
                    }
                },
                onVideosClick = {
                    // The read-aloud button: its onboarding the first time, then reading starts or stops.
                    if (viewModelUiState.shouldShowTtsOnboarding) {
                        sheet.value = StepSheet.TTS_ONBOARDING
                        scope.launch { sheetState.show() }
                    } else {
                        viewModelUiState.ttsControlState.let { it.onToggle(it.playState) }
                    }
                },
                modifier = Modifier.align(Alignment.BottomCenter),
            )
            // Driven by awardState; it also receives onCompletionSheetClosed and onClose.
            AwardDialog(
                awardState,
                viewModelUiState.recipeId,
                viewModelUiState.title,
                analytics,
                onCompletionSheetClosed,
                onClose,
            )
        }
    }
}

/**
 * Two layouts chosen by isExpanded: a column with the actions list and a full-width button, or a
 * collapsible panel with an inset button. Both buttons call onNext.
 */
@Composable
fun StepBottomControls(
    steps: List<RecipeStep>,
    pagerState: PagerState,
    activeAction: StepAction?,
    gestureController: GestureRecognizerController,
    onActionClick: (Long, StepAction) -> Unit,
    hasSelection: Boolean,
    tools: StepTools,
    onNext: () -> Unit,
    onShowOverview: () -> Unit,
    showHints: Boolean,
    isGestureRunning: Boolean,
    isPanelExpanded: Boolean,
    isExpanded: Boolean,
    onTogglePanel: () -> Unit,
    onGestureClick: () -> Unit,
    onVideosClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (isExpanded) {
        Column(
            modifier
                .fillMaxWidth()
                .padding(horizontal = contentPadding)
                .padding(top = 8.dp, bottom = 32.dp)
        ) {
            // StepsMenuContent returns content that is invoked with the receiver scope of
            // StepActionsList's lambda.
            StepActionsList(modifier = modifier.fillMaxWidth()) {
                StepsMenuContent(
                    onShowOverview,
                    showHints,
                    isGestureRunning,
                    gestureController,
                    isExpanded,
                    onGestureClick,
                    hasSelection,
                    tools,
                    onVideosClick,
                    activeAction,
                    onActionClick,
                    steps,
                    pagerState,
                )
                    .invoke(this)
            }
            // derivedStateOf rereads currentPage and pageCount, so the label switches to Finish on
            // the last page, which is page 4 when there are 5 pages.
            val labelRes = remember(pagerState) {
                derivedStateOf {
                    if (isOnLastPage(pagerState)) R.string.step_by_step_finish else R.string.step_by_step_next
                }
            }
            PrimaryButton(
                stringResource(labelRes.value),
                { onNext() },
                Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp),
            )
        }
    } else {
        // Panel and button share one Box aligned to the bottom start.
        Box(
            modifier
                .padding(horizontal = contentPadding)
                .padding(top = 8.dp, bottom = 32.dp),
            contentAlignment = Alignment.BottomStart,
        ) {
            // StepSelectionLambda is built from onActionClick, the steps and the pager, and handed
            // to the panel.
            StepActionsPanel(
                isPanelExpanded,
                onTogglePanel,
                hasSelection,
                onShowOverview,
                showHints,
                isGestureRunning,
                gestureController,
                onGestureClick,
                onVideosClick,
                activeAction,
                StepSelectionLambda(onActionClick, steps, pagerState),
                tools,
                { ActiveActionBadge(activeAction, isGestureRunning, hasSelection) },
            )
            // The same Next/Finish choice as in the expanded layout.
            val labelRes = remember(pagerState) {
                derivedStateOf {
                    if (isOnLastPage(pagerState)) R.string.step_by_step_finish else R.string.step_by_step_next
                }
            }
            // Starts 56dp in from the start edge, where the panel is anchored.
            PrimaryButton(
                stringResource(labelRes.value),
                { onNext() },
                Modifier
                    .fillMaxWidth()
                    .padding(start = 56.dp),
            )
        }
    }
}

/**
 * A top bar plus a step indicator list that scrolls itself to keep the current step a few items
 * from its start.
 */
@Composable
fun StepProgressBar(
    currentStep: Int,
    stepCount: Int,
    isExpanded: Boolean,
    completedSteps: BooleanArray,
    onClose: () -> Unit,
    listState: LazyListState,
    gestureController: GestureRecognizerController,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()

    Column(
        modifier
            .background(appTheme().surface.primary)
            .statusBarsPadding()
            .padding(bottom = 16.dp)
    ) {
        StepByStepTopBar(onClose, gestureController, isExpanded, Modifier.padding(horizontal = contentPadding))
        Spacer(Modifier.height(12.dp))

        // Both survive recomposition: scrollTarget is the wanted first item, and scrollRequested
        // limits the scrolling to one per target.
        val scrollTarget = remember { mutableStateOf(0) }
        val scrollRequested = remember { mutableStateOf(false) }

        // Keep the current step indicator a few items away from the start of the list
        val target = currentStep - 4
        // A new target is taken only while the list is still, and taking it rearms the request.
        if (scrollTarget.value != target && !listState.isScrollInProgress) {
            scrollTarget.value = target
            scrollRequested.value = false
        }

        // Scrolls only once per target, never to a negative index, not past an end already reached
        // unless the target is below 4, not when already there, and not mid-scroll. Step 7 gives
        // target 3 and scrolls unless item 3 is already first; step 3 gives -1 and doesn't scroll.
        if (!scrollRequested.value &&
            scrollTarget.value >= 0 &&
            (scrollTarget.value < 4 || !listState.isScrolledToEnd().value) &&
            listState.firstVisibleItemIndex != scrollTarget.value &&
            !listState.isScrollInProgress
        ) {
            scrollRequested.value = true
            // The scroll is launched into scope rather than run in the effect. With
            // scrollRequested now true, this branch leaves composition at the next recomposition,
            // which cancels the effect but not the scroll it launched.
            LaunchedEffect(appTheme()) {
                scope.launch { listState.animateScrollToItem(scrollTarget.value) }
            }
        }

        // The indicator takes a 0-based current step, and tapping an item animates the pager to
        // that index.
        StepIndicator(
            currentStep - 1,
            stepCount,
            completedSteps,
            { index -> scope.launch { pagerState.animateScrollToPage(index) } },
            listState,
        )
    }
}

/**
 * True only when currentPage is the last index: with 5 pages, only page 4.
 */
fun isOnLastPage(pagerState: PagerState): Boolean {
    return pagerState.currentPage == pagerState.pageCount - 1
}
