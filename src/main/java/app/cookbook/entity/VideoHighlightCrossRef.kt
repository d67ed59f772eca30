/*
 * Link table attaching videos to recipe highlights, where highlightId refers to
 * RecipeHighlightEntity.id. The composite key stores each pair once. Deleting either the video or
 * the highlight removes the link, and both columns are indexed.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["videoId", "highlightId"],
    foreignKeys = [
        ForeignKey(
            entity = VideoEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("videoId"),
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = RecipeHighlightEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("highlightId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = arrayOf("videoId")),
        Index(value = arrayOf("highlightId"))
    ]
)
data class VideoHighlightCrossRef(
    @JvmField val highlightId: Long,
    @JvmField val videoId: String
)
