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
import theme.appColors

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
    // The builder runs again only when a different expandedContent instance is passed. Otherwise
    // the same items are reused, holding whatever values the builder read when it last ran.
    val itemList = remember(expandedContent) { ItemList().apply(expandedContent) }
    // Items overlap while collapsed and spread out when expanded
    val itemSpacing by animateDpAsState(
        targetValue = if (expanded) 12.dp else (-8).dp,
        animationSpec = spring(dampingRatio = 0.5f)
    )
    // Collapsed, the badge content is turned a quarter turn (-90°). The 0.5 damping ratio lets it
    // overshoot slightly on the way back to 0° when expanding.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 0f else -90f,
        animationSpec = spring(dampingRatio = 0.5f)
    )

    // Items are placed before the badge, so the menu opens upward from the button. While
    // collapsed, the negative spacing pulls the rows 8dp into each other.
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

        Box {
            // Menu button
            StepBadge(onClick = onClick) {
                Box(modifier = Modifier.rotate(rotation)) {
                    content()
                }
            }
            // Action dot, shown while collapsed
            if (!expanded) {
                // The dot is pinned to the badge's top-end corner and shifted 8dp right and 8dp
                // up, so it hangs over the edge. propagateMinConstraints makes actionDot fill the
                // 24dp box.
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

@Composable
fun StepBadge(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentColor: Color = appColors().tint.onActive,
    background: Color = appColors().surface.onIdle,
    content: @Composable () -> Unit
) {
    // A size already set in modifier comes first in the chain, so it takes precedence over
    // ButtonSize.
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
    // The same reuse rule applies as in ExpandableStep: the list is rebuilt only for a new
    // expandedContent instance.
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
 * Draws a 48dp-high pill with the badge at its start. actionContent expands to the right of the
 * badge only while visible is true.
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
        // When visible, the badge switches to active colors, while the pill behind it keeps the
        // idle fill.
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
    // Items are listed top to bottom in this order: overview, gesture (only when showOverview is
    // set), TTS, then timer.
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
                // timerState may be null; it is passed through as is.
                StepSelectorContent2(
                    stepConfig = timerState,
                    isCompactAction = true,
                    showLabel = false,
                    onStepClick = onTimerClick
                )
            }
        }
    )
}

/**
 * Adds exactly one item, so it must be called inside an ItemList builder.
 */
fun ItemList.GestureButtonSlot(
    isRunning: Boolean,
    gestureCoordinator: GestureRecognizerController,
    showHint: Boolean,
    onGestureClick: () -> Unit
) {
    addItem {
        // Running shows the camera icon in active colors; otherwise the palm icon is shown in idle
        // colors.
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
            StepSelectorWrapper(showHint, isRunning, gestureCoordinator, icon)
        }
    }
}

fun ItemList.TtsButtonSlot(
    showHint: Boolean,
    enabled: Boolean,
    ttsControlState: PlayerControlState,
    onTtsClick: () -> Unit
) {
    addItem {
        if (enabled) {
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
            // With enabled false, as RecipeFabMenu passes it, the TTS slot always takes this pill
            // form.
            AnimatedFabItem(
                visible = showHint,
                onClick = onTtsClick,
                content = { BooleanContentLambda(it) },
                actionContent = { TtsControls(ttsControlState) }
            )
        }
    }
}
