/*
 * Room table keyed by rank, so each rank is stored once, with a creation timestamp.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
data class RecipeCategoryRank(
    @PrimaryKey @JvmField val rank: Int,
    @JvmField val createdDate: OffsetDateTime = OffsetDateTime.now(),
)
