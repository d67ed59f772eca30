/*
 * Wraps a callback so that invoking this object simply runs it.
 */
package dk.mitador.gocook.ui.recipes.steps

internal class InvokeCallbackAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
