/*
 * Callback that takes a w1.w_2 and ignores it completely.
 */
package app.search

object NoOpStateLambda : (w1.w_2) -> Unit {
	override fun invoke(state: w1.w_2) {
	}
}
