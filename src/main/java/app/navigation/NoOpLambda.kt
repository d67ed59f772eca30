/*
 * Reusable lambda that does nothing, the default long-click handler.
 */
package app.navigation

object NoOpLambda : () -> Unit {
  override fun invoke() {
  }
}
