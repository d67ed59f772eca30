/*
 * Draws one video row for each lazy-list index, passing every row the same video click callback.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class VideoItemContent(
	val videos: List<VideoSearchInfo>,
	val onVideoClick: (String) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
	@Composable
	override fun invoke(item: LazyItemScope, index: Int) {
		// The index must stay below videos.size, which the caller's item count has to guarantee.
		VideoItem(videos[index], Modifier, onClick = onVideoClick)
	}
}
