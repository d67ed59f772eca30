/*
 * Many-to-many link table between ingredients and categories. The composite key keeps each pair
 * unique, so inserting the same pair twice conflicts. Deleting either side's row removes its
 * links, and separate indexes let lookups start from either column.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["ingredientId", "categoryId"],
    foreignKeys = [
        ForeignKey(
            entity = IngredientEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("ingredientId"),
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = CategoryEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("categoryId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = arrayOf("ingredientId")),
        Index(value = arrayOf("categoryId"))
    ]
)
data class IngredientCategoryCrossRef(
    @JvmField val ingredientId: String,
    @JvmField val categoryId: String
)
