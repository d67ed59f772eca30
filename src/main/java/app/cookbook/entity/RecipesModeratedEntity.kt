/*
 * Room table holding only a numeric id, which callers must supply.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecipesModeratedEntity(
    @PrimaryKey(autoGenerate = false) @JvmField val id: Long
)
