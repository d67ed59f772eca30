/*
 * Join table of unique ingredientId and categoryId pairs, with categoryId indexed for category
 * lookups.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["ingredientId", "categoryId"],
    indices = [Index("categoryId")]
)
data class ToolCategoryCrossRef(
    @JvmField val ingredientId: String,
    @JvmField val categoryId: String,
)
