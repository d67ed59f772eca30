/*
 * Room table of highlights keyed by id, holding headline and post text.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecipeHighlightEntity(
    @PrimaryKey @JvmField val id: Long,
    @JvmField val headline: String,
    @JvmField val postText: String,
)
