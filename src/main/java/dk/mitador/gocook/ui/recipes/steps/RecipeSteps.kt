/*
 * Builds the floating step menu of a recipe screen in Compose: a round menu button that fans out a
 * column of action buttons when expanded, plus timer badges. Action items are collected with an
 * ItemList builder lambda. RecipeFabMenu and the slot extension functions call addItem, and
 * ExpandableStep or ExpandedActionContent then compose the recorded items in the order they were
 * added. The caller owns the expansion state through expanded and onClick, and this code only
 * animates spacing, rotation and visibility from it. The timer overload of StepBadge combines
 * StepNumber and StepHeader to show a timer's icon, its remaining seconds and its label text.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.mitador.gocook.R
import ui.recipes.steps.ItemList
import app.gesture.GestureRecognizerController
import app.player.controls.PlayerControlState
import app.theme.appTheme as appColors
import ui.recipes.steps.ActionButtonContent
import ui.recipes.steps.SelectableTimerButton as StepSelectorContent2
import dk.mitador.gocook.ui.recipes.steps.StepByStepContent as StepSelectorWrapper
import dk.mitador.gocook.ui.recipes.steps.VolumeIcon as BooleanContentLambda
import dk.mitador.gocook.ui.recipes.steps.StepIndicator as TtsControls
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import ui.effect.StringResolver as UiText
import app.theme.ThemeLocals as Theme
import widgets.CircleIcon
/* imports RecipeSteps.2.kt brought along that this file already has
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.mitador.gocook.R
*/

// ============================================================
// CONSTANTS
// ============================================================

/**
 * Size of the round step buttons.
 */
val ButtonSize = 48.dp

// ============================================================
// CONTENT STRUCTURE
// ============================================================

@Composable
fun ExpandableStep(
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    actionDot: @Composable () -> Unit,
    expandedContent: ItemList.() -> Unit
) {
    // Items are recorded once for each expandedContent instance. A new lambda object rebuilds the
    // list, while the same instance reuses it.
    val itemList = remember(expandedContent) { ItemList().apply(expandedContent) }
    // Items overlap while collapsed and spread out when expanded
    val itemSpacing by animateDpAsState(
        targetValue = if (expanded) 12.dp else (-8).dp,
        animationSpec = spring(dampingRatio = 0.5f)
    )
    // While collapsed, the menu icon is turned a quarter turn counter-clockwise (-90 degrees), and
    // it springs back upright when expanded. The 0.5 damping ratio gives a slight overshoot, as
    // with the spacing above.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 0f else -90f,
        animationSpec = spring(dampingRatio = 0.5f)
    )

    // The items are placed first and the menu button last, so expanded items stack above the
    // button, top to bottom in the order they were added.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(itemSpacing)
    ) {
        // Animated action items
        itemList.items.forEach { item ->
            AnimatedVisibility(
                visible = expanded,
                enter = fadeIn(initialAlpha = 0.2f),
                exit = fadeOut(animationSpec = tween(200), targetAlpha = 0.4f)
            ) {
                Box(contentAlignment = Alignment.Center) {
                    item()
                }
            }
        }

        // The Box layers the action dot over the button's top-end corner instead of giving it its
        // own row.
        Box {
            // Menu button
            StepBadge(onClick = onClick) {
                // Only the icon content is rotated, and the button surface stays fixed.
                Box(modifier = Modifier.rotate(rotation)) {
                    content()
                }
            }
            // Action dot, shown while collapsed
            if (!expanded) {
                // The 8dp offset to the right and 8dp up pushes the 24dp dot partly outside the
                // button's corner. propagateMinConstraints makes actionDot's content fill the 24dp
                // square.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(8.dp, (-8).dp)
                        .size(24.dp),
                    propagateMinConstraints = true
                ) {
                    actionDot()
                }
            }
        }
    }
}

/**
 * Round floating action button at ButtonSize. It is used both as the menu button and as the body
 * of each action item. The default colors are the theme's active tint on the idle surface.
 */
@Composable
fun StepBadge(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentColor: Color = appColors().tint.onActive,
    background: Color = appColors().surface.onIdle,
    content: @Composable () -> Unit
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(ButtonSize),
        backgroundColor = background,
        contentColor = contentColor
    ) {
        content()
    }
}

// ============================================================
// ITEM CONTENT
// ============================================================

@Composable
fun ExpandedActionContent(
    modifier: Modifier = Modifier,
    expandedContent: ItemList.() -> Unit
) {
    // Uses the same ItemList builder as ExpandableStep, but shows every item at once in an evenly
    // spaced row with no animation.
    val content = remember(expandedContent) { ItemList().apply(expandedContent) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        content.items.forEach { it() }
    }
}

@Composable
fun ActionStateRow(
    state: StepContentWrapper,
    modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
    ) {
        state.content()
    }
}

/**
 * Pill-shaped item with a round StepBadge at its start, followed by actionContent, which animates
 * into the row only while visible is true. The row keeps the idle fill, so the pill shows behind
 * the extra controls.
 */
@Composable
fun AnimatedFabItem(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (Boolean) -> Unit,
    actionContent: @Composable () -> Unit
) {
    Row(
        modifier = modifier
            .shadow(4.dp, CircleShape)
            .height(48.dp)
            .background(appColors().fill.idle, CircleShape)
    ) {
        // visible both chooses the badge colors and is passed to content, so the icon can draw its
        // own on or off state. For example, true gives the active tint on the active fill.
        val (contentColor, background) = if (visible) {
            appColors().tint.onActive to appColors().fill.active
        } else {
            appColors().tint.onIdle to appColors().fill.idle
        }
        StepBadge(
            onClick = onClick,
            modifier = Modifier.shadow(4.dp, CircleShape),
            contentColor = contentColor,
            background = background
        ) {
            content(visible)
        }
        AnimatedVisibility(visible = visible) {
            actionContent()
        }
    }
}

// ============================================================
// FAB MENU AND ITEMS
// ============================================================

@Composable
fun RecipeFabMenu(
    expanded: Boolean,
    onClick: () -> Unit,
    showTts: Boolean,
    onRecipeOverviewClick: () -> Unit,
    showOverview: Boolean,
    ttsEnabled: Boolean,
    gestureCoordinator: GestureRecognizerController,
    onGestureClick: () -> Unit,
    onTtsClick: () -> Unit,
    timerState: TimerState?,
    onTimerClick: (TimerState) -> Unit,
    ttsControlState: PlayerControlState,
    currentActionContent: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // From top to bottom, the items are: the overview button, the gesture button when showOverview
    // is true, the TTS button, and the timer selector.
    ExpandableStep(
        expanded = expanded,
        onClick = onClick,
        modifier = modifier,
        content = { StepIcons.dotsIcon() },
        actionDot = currentActionContent,
        expandedContent = {
            addItem {
                ActionButtonContent(
                    onRecipeOverviewClick,
                )
            }

            if (showOverview) {
                // The gesture slot's running state is fed from ttsEnabled, and its hint is always
                // off here.
                GestureButtonSlot(
                    isRunning = ttsEnabled,
                    gestureCoordinator = gestureCoordinator,
                    showHint = false,
                    onGestureClick = onGestureClick
                )
            }

            TtsButtonSlot(
                showHint = showTts,
                enabled = false,
                ttsControlState = ttsControlState,
                onTtsClick = onTtsClick
            )

            addItem {
                // The selector is always shown as selected and not completed, even when timerState
                // is null. A selection is forwarded to onTimerClick only when it is a non-null
                // TimerState, so a null selection is dropped.
                StepSelectorContent2(
                    step = timerState,
                    isSelected = true,
                    isCompleted = false,
                    onStepSelected = { it?.let(onTimerClick) }
                )
            }
        }
    )
}

/**
 * Adds one item and must be called inside an ItemList builder. isRunning switches the icon and the
 * colors together: the camera icon on the active fill when running, and the palm icon on the idle
 * fill otherwise.
 */
fun ItemList.GestureButtonSlot(
    isRunning: Boolean,
    gestureCoordinator: GestureRecognizerController,
    showHint: Boolean,
    onGestureClick: () -> Unit
) {
    addItem {
        val (icon, contentColor, background) = if (isRunning) {
            Triple(R.drawable.ic_camera, appColors().tint.onActive, appColors().fill.active)
        } else {
            Triple(R.drawable.ic_palm, appColors().tint.onIdle, appColors().fill.idle)
        }
        StepBadge(
            onClick = onGestureClick,
            contentColor = contentColor,
            background = background
        ) {
            // StepSelectorWrapper receives the hint flag, the running state, the gesture
            // controller and the chosen icon resource.
            StepSelectorWrapper(showHint, isRunning, gestureCoordinator, icon)
        }
    }
}

/**
 * Adds one TTS item whose form depends on enabled: a plain round badge when true, and an
 * AnimatedFabItem pill when false. RecipeFabMenu passes false, so it gets the pill, which reveals
 * TtsControls for ttsControlState while showHint is true.
 */
fun ItemList.TtsButtonSlot(
    showHint: Boolean,
    enabled: Boolean,
    ttsControlState: PlayerControlState,
    onTtsClick: () -> Unit
) {
    addItem {
        if (enabled) {
            // Uses the same color mapping that AnimatedFabItem uses for visible: showHint true
            // gives the active tint on the active fill.
            val (contentColor, background) = if (showHint) {
                appColors().tint.onActive to appColors().fill.active
            } else {
                appColors().tint.onIdle to appColors().fill.idle
            }
            StepBadge(
                onClick = onTtsClick,
                contentColor = contentColor,
                background = background
            ) {
                BooleanContentLambda(showHint)
            }
        } else {
            AnimatedFabItem(
                visible = showHint,
                onClick = onTtsClick,
                content = { BooleanContentLambda(it) },
                actionContent = { TtsControls(ttsControlState) }
            )
        }
    }
}


/**
 * Height of the label pill in the timer StepBadge. It has the same value as ButtonSize but is
 * declared separately.
 */
val ICON_SIZE = 48.dp

/**
 * Small 16dp circle on the primary background that centers its content. StepNumber uses it for the
 * seconds badge. The caller's modifier is applied before the size, clip and background.
 */
@Composable
fun StepContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val modifierToUse =
        modifier
            .size(16.dp)
            .clip(CircleShape)
            .background(Theme.colors.background.primary)

    Box(
        modifier = modifierToUse,
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Timer badge made of a round icon, with a label pill extending to its right when a timer exists
 * and showIcon is true. The Box stacks its children in order, so the icon drawn last overlaps the
 * left end of the pill.
 */
@Composable
fun StepBadge(timer: TimerState?, modifier: Modifier = Modifier, showIcon: Boolean = true) {
    Box(modifier = modifier) {
        if (timer != null && showIcon) {
            // The 24dp start padding lets the icon drawn afterwards overlap the pill's left end.
            // Only the right end is rounded, at 50% of the height.
            Surface(
                modifier = Modifier.padding(start = 24.dp).height(ICON_SIZE),
                shape = RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50),
                color = Theme.colors.background.primary,
                elevation = 4.dp,
            ) {
                // Another 24dp of start padding plus 8dp on each side keeps the header text clear
                // of the overlapped part. The text takes the timer's background color.
                Box(
                    modifier = Modifier.padding(start = 24.dp).padding(horizontal = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    StepHeader(timer, timer.colors.backgroundColor())
                }
            }
        }

        // Without a timer, a timer-icon placeholder is shown in the quaternary content color on
        // the primary background. With a timer, StepNumber draws the timer's own icon, with a
        // shadow that does not clip it to the circle.
        if (timer == null) {
            CircleIcon(
                R.drawable.ic_timer,
                Modifier.shadow(4.dp, CircleShape),
                Theme.colors.content.quaternary,
                Theme.colors.background.primary,
            )
        } else {
            StepNumber(timer, Modifier.shadow(4.dp, CircleShape, clip = false))
        }
    }
}

@Composable
fun StepNumber(timer: TimerState, modifier: Modifier = Modifier) {
    // The badge is chosen once per timer key. remainingSeconds above 1 gives a Text of the count,
    // so 5 shows "5". A value of 1 or less gives null, and no badge is drawn. It is recomputed
    // only when a different TimerState key is passed.
    val badge =
        remember<(@Composable () -> Unit)?>(timer) {
            when {
                timer.remainingSeconds > 1 -> (@Composable {
                    Text(
                        text = timer.remainingSeconds.toString(),
                        modifier = Modifier.size(24.dp),
                        color = Theme.colors.accent.quaternary,
                        textAlign = TextAlign.Center,
                        style = Theme.typography.caption,
                    )
                })
                else -> null
            }
        }
    // propagateMinConstraints passes the caller's minimum size down to the icon. The badge, when
    // present, sits at the top-end inside a shadowed StepContainer circle.
    Box(modifier = modifier, propagateMinConstraints = true) {
        val iconRes = timer.icon
        val colors = timer.colors
        CircleIcon(
            iconRes,
            tint = colors.contentColor(),
            backgroundColor = colors.accentColor(),
        )
        if (badge != null) {
            StepContainer(
                Modifier.align(Alignment.TopEnd).shadow(2.dp, CircleShape),
                badge,
            )
        }
    }
}

/**
 * Two-line timer text: the static label, resolved during composition, above the time text from
 * labelFlow. The time text starts as UiText.Empty until the flow emits.
 */
@Composable
fun StepHeader(timer: TimerState, color: Color, modifier: Modifier = Modifier) {
    val label = timer.label.asString()
    val time by timer.labelFlow.collectAsState(initial = UiText.Empty)
    Column(modifier = modifier) {
        Text(label, color = color, style = Theme.typography.label)
        Text(time.asString(), color = color, style = Theme.typography.title)
    }
}
