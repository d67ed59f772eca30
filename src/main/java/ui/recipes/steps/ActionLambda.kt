/*
 * Function object that runs the wrapped action when invoked.
 */
package ui.recipes.steps

class ActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
