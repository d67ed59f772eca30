/*
 * Room table marking a video as completed, keyed by the video's own id. Each video has at most one
 * row, and that row is removed when the video is deleted.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = VideoEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("id"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = arrayOf("createdDate"))
    ]
)
data class VideoCompleted(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val createdDate: OffsetDateTime
) {
    // Stamps the row with the current time in the system default offset.
    constructor(id: String) : this(id, OffsetDateTime.now())
}
