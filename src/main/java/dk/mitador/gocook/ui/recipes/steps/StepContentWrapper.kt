/*
 * Tags a composable icon lambda with the recognizer state it was built for; each subclass only
 * forwards content to the base constructor.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable

/**
 * There is no subclass for Transition; StepByStepContent reuses Running for it.
 */
sealed class StepContentWrapper(val content: @Composable () -> Unit) {
    class Running(content: @Composable () -> Unit) : StepContentWrapper(content)

    class Idle(content: @Composable () -> Unit) : StepContentWrapper(content)

    class Paused(content: @Composable () -> Unit) : StepContentWrapper(content)

    class Stopped(content: @Composable () -> Unit) : StepContentWrapper(content)

    class Starting(content: @Composable () -> Unit) : StepContentWrapper(content)

    class Failed(content: @Composable () -> Unit) : StepContentWrapper(content)
}
