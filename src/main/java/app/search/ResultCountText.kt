/*
 * Shows a fixed count with a fixed label id through ResultsHeader.
 */
package app.search

import androidx.compose.runtime.Composable

class ResultCountText(
	val count: Int,
	val label: Int
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		ResultsHeader(count, label)
	}
}
