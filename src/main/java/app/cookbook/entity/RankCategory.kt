/*
 * Room table keyed by thirdId, with secondId and firstId both nullable.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "rank_categories",
)
data class RankCategory(
    @PrimaryKey val thirdId: String,
    val secondId: String?,
    val firstId: String?
)
