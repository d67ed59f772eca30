/*
 * Room relation result loading a moderated video record with highlights reached through the
 * moderated video junction, once as a single item and once as a list.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * selectedVideos is null when no junction row matches.
 */
data class VideosModeratedFullEntity(
    @Embedded val recipesModerated: VideosModeratedEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = VideosModeratedCrossRef::class,
            parentColumn = "videosModeratedId",
            entityColumn = "highlightId"
        )
    )
    val selectedVideos: VideoHighlightFullEntity?,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(VideosModeratedCrossRef::class, parentColumn = "videosModeratedId", entityColumn = "highlightId")
    )
    val focusVideos: List<VideoHighlightFullEntity>,
)
