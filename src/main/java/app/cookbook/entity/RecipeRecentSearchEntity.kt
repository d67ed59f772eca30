/*
 * Room table of recently searched recipe ids, each stored once with its saved time.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "recipes_recent_searches")
data class RecipeRecentSearchEntity(
    @PrimaryKey @JvmField val id: String,
    @JvmField val saved: OffsetDateTime,
)
