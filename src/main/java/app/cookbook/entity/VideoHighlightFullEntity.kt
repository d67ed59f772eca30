/*
 * Highlight header together with its videos: junction rows whose videoId matches the header id
 * supply relatedVideoId values, and each is matched to a VideoEntity id.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class VideoHighlightFullEntity(
    @Embedded val videoHeader : VideoHighlightEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(VideoRelatedVideo::class, parentColumn = "videoId", entityColumn = "relatedVideoId")
    )
    val videos : ArrayList<VideoEntity>
)
