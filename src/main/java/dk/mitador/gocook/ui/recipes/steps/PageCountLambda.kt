/*
 * Reads the current step index, so that snapshotFlow can watch it.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.State

internal class FooFoo(private val currentStep: State<Int>) : () -> Int {
    override fun invoke(): Int {
        return currentStep.value
    }
}
