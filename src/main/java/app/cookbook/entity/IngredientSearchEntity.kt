/*
 * Ingredient row plus the matchinfo byte array; data-class equality compares that array by
 * reference, not by content.
 */
package app.cookbook.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class IngredientSearchEntity(
        @Embedded val ingredient: IngredientEntity,
        @ColumnInfo(name = "matchinfo") val matchInfo: ByteArray
)
