/*
 * Shows the given title through EmptyState.
 */
package app.search

import androidx.compose.runtime.Composable

class SectionTitle(
	val title: String
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		EmptyState(title = title)
	}
}
