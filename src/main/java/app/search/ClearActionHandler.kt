/*
 * Runs the dismiss callback first, then passes false to state.n.
 */
package app.search

class ClearActionHandler(
	val onDismiss: () -> Unit,
	val state: w1.i_2
) : () -> Unit {
	override fun invoke() {
		onDismiss()
		state.n(false)
	}
}
