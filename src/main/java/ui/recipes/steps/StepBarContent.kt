package ui.recipes.steps

import androidx.compose.runtime.Composable

/*
 * What the expanded title bar shows beside the logo while gestures run (the readable form of
 * StepComposables' contentLambda and conditionalLambda): the gesture hint after a delay, or nothing.
 */

val defaultStepBarContent: @Composable () -> Unit = { AnimatedToggle() }

val alternativeStepBarContent: @Composable () -> Unit = {}
