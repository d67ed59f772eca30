/*
 * Wraps a title and two result lists as a composable lambda that renders them through
 * resultSection each time it is invoked.
 */
package app.search

import androidx.compose.runtime.Composable

class SearchResultsSection(
    private val title: String,
    private val recipes: List<Any>,
    private val videos: List<Any>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        resultSection(title, recipes, videos)
    }
}
