/*
 * Room table that records favorited ids with the time each was added; that time column is indexed.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    indices = [
        Index(value = arrayOf("createdDate"))
    ]
)
data class FavoriteEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val createdDate: OffsetDateTime
) {
    // Stamps the row with the current time in the system default offset.
    constructor(id: String) : this(id, OffsetDateTime.now())
}
