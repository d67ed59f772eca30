/*
 * Invokes the given callback once, directly on the caller's thread.
 */
package ui.recipes.steps

private fun runActionCallback(action: () -> Unit) {
    action()
}
