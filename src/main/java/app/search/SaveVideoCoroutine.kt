/*
 * Suspend extension on SearchViewModel that passes videoDao.deleteEntry a VideoRecentSearchEntity
 * holding videoId and the current time; call it from a coroutine.
 */
package app.search

import app.cookbook.entity.VideoRecentSearchEntity
import dk.mitador.gocook.ui.search.SearchViewModel
import java.time.OffsetDateTime

suspend fun SearchViewModel.saveVideo(videoId: String) {
    videoDao.deleteEntry(
        VideoRecentSearchEntity(
            id = videoId,
            saved = OffsetDateTime.now()
        )
    )
}
