/*
 * An abstract holder for one composable lambda, with six nested subclasses that differ only in
 * type, so callers can tell slots apart by class.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable

abstract class StepContentSlot(
    val content: @Composable () -> Unit,
) {
    /**
     * FirstSlot passes its lambda by name and the others pass it by position, with the same
     * effect.
     */
    class FirstSlot(
        content: @Composable () -> Unit,
    ) : StepContentSlot(content = content)

    class SecondSlot(
        content: @Composable () -> Unit,
    ) : StepContentSlot(content)

    class ThirdSlot(
        content: @Composable () -> Unit,
    ) : StepContentSlot(content)

    class FourthSlot(
        content: @Composable () -> Unit,
    ) : StepContentSlot(content)

    class FifthSlot(
        content: @Composable () -> Unit,
    ) : StepContentSlot(content)

    class SixthSlot(
        content: @Composable () -> Unit,
    ) : StepContentSlot(content)
}
