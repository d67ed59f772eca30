/*
 * Two singleton step-bar variants, each pairing with a shared top-level composable content lambda.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable

abstract class StepBarItem(val content: @Composable () -> Unit) {
    object Expanded : StepBarItem(defaultStepBarContent)

    object Compact : StepBarItem(alternativeStepBarContent)
}
