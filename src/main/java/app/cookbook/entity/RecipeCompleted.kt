/*
 * Room table keyed by a string id, each row stamped with its creation time.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
data class RecipeCompleted(
    @PrimaryKey @JvmField val id: String,
    @JvmField val createdDate: OffsetDateTime = OffsetDateTime.now(),
)
