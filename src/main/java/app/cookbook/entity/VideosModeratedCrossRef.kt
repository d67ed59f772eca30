/*
 * Room join table linking moderated video records to video highlights, each pair stored once.
 */
package app.cookbook.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Both columns are indexed and both keys cascade, so deleting either parent also deletes its
 * links.
 */
@Entity(primaryKeys = ["videosModeratedId","highlightId"],
    foreignKeys = [
    ForeignKey(entity = VideosModeratedEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("videosModeratedId"),
        onDelete = ForeignKey.CASCADE),
    ForeignKey(entity = VideoHighlightEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("highlightId"),
        onDelete = ForeignKey.CASCADE)
])
data class VideosModeratedCrossRef(
    @ColumnInfo(index = true) @JvmField val videosModeratedId: Long,
    @ColumnInfo(index = true) @JvmField val highlightId: Long
)
