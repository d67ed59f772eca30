/*
 * Room table of videos holding display text, sort order, media size and thumbnail details, a
 * stream id and a search keyword string. It declares no foreign keys, and other tables link to its
 * rows by id.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
data class VideoEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val videoType: String,
    @JvmField val description: String?,
    @JvmField val createdDate: OffsetDateTime,
    @JvmField val updatedDate: OffsetDateTime,
    @JvmField val sortOrder: Int,

    @JvmField val url: String,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val thumbnailUrl: String,
    @JvmField val duration: Float,

    @JvmField val videoStreamId: String,

    @JvmField val searchKeyWords: String
)
