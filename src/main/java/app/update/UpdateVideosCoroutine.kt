/*
 * Fetches videos changed since a timestamp and stores each one locally with its category,
 * related-recipe and related-video links, then trims recent searches once at the end. An exception
 * from the fetch propagates before anything is written.
 */
package app.update

import app.cookbook.entity.VideoCategoryCrossRef
import app.cookbook.entity.VideoEntity
import app.cookbook.entity.VideoRelatedRecipe
import app.cookbook.entity.VideoRelatedVideo
import java.util.Locale

internal suspend fun DataUpdater.videosUpdate(
    timeStamp: String
) {
    // Lowercasing uses Danish rules rather than the device's default locale.
    val danishLocale = Locale("da", "DK")
    val videos = goCookApi.getVideos(timeStamp)
    videos.forEach { video ->
        val categories = recipeDao.insertAll(video.categories)
        // joinToString defaults to a ", " separator, so returned titles "Fisk" and "Grill" become
        // "fisk, grill", stored as the video's search keywords.
        val category = categories.joinToString { it.title.lowercase(danishLocale) }
        videoDao.updateEntry(
            VideoEntity(
                id = video.id,
                name = video.name,
                videoType = video.videoType,
                description = video.description,
                createdDate = video.createdDate,
                updatedDate = video.updatedDate,
                sortOrder = video.sortOrder,
                url = video.url,
                width = video.width,
                height = video.height,
                thumbnailUrl = video.thumbnailUrl,
                duration = video.duration,
                videoStreamId = video.videoStreamId,
                searchKeyWords = category
            )
        )
        // Each link row pairs this video's id with one referenced id; an empty list adds no rows.
        video.categories.forEach { videoDao.saveEntry(VideoCategoryCrossRef(video.id, it)) }
        video.recipeSuggestions.forEach { videoDao.markChecked(VideoRelatedRecipe(video.id, it)) }
        video.videoSuggestions.forEach { videoDao.saveItem(VideoRelatedVideo(video.id, it)) }
    }
    // Called once after every video is processed, not once per video.
    videoDao.trimRecentSearches()
}
