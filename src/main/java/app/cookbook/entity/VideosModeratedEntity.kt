/*
 * Room table holding only ids, one row per moderated video record.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class VideosModeratedEntity(
    @PrimaryKey @JvmField val id: Long,
)
