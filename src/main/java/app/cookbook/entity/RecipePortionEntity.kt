/*
 * Room table of portion options for a recipe, deleted together with their recipe. With
 * autoGenerate, a row inserted with id 0 gets its id assigned by SQLite, and only recipeId is
 * indexed.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = RecipeEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("recipeId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = arrayOf("recipeId"))
    ]
)
data class RecipePortionEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Long,
    @JvmField val recipeId: String,
    @JvmField val index: Int,
    @JvmField val text: String,
    @JvmField val defaultPortion: Boolean,
)
