/*
 * Callback that takes a z0.q0_2 and ignores it completely.
 */
package app.search

object NoOpReceiverLambda : (z0.q0_2) -> Unit {
	override fun invoke(state: z0.q0_2) {
	}
}
