package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * Every column except description is non-null, so inserts need values, even empty ones, for all
 * the others.
 */
@Entity
data class VideoEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val videoType: String,
    val description: String?,
    val createdDate: OffsetDateTime,
    val updatedDate: OffsetDateTime,
    val sortOrder: Int,

    val url: String,
    val width: Int,
    val height: Int,
    val thumbnailUrl: String,
    val duration: Float,

    val videoStreamId: String,

    val searchKeyWords: String
)
