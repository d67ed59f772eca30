/*
 * Room table of ingredient search history, with one row per id and the time it was saved.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "ingredients_search_history_table")
data class IngredientRecentSearchEntity(
    @PrimaryKey @JvmField val id: String,
    @JvmField val saved : OffsetDateTime
)
