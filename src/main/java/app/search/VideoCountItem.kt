/*
 * Lazy list item lambda that shows a results header built from the video count; for example, five
 * videos pass 5 with search_result_video_count.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import dk.mitador.gocook.R

class VideoCountItem(
    private val videos: List<VideoSearchInfo>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        resultsHeader(videos.size, R.string.search_result_video_count)
    }
}
