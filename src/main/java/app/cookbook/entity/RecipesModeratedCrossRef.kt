/*
 * Join table linking RecipesModeratedEntity ids to highlight ids, and each pair is unique.
 */
package app.cookbook.entity

import androidx.room.Entity

@Entity(
    primaryKeys = ["recipesModeratedId", "highlightId"],
)
data class RecipesModeratedCrossRef(
    @JvmField val recipesModeratedId: Long,
    @JvmField val highlightId: Long,
)
