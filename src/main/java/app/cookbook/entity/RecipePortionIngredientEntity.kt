/*
 * Room table of ingredient lines inside a portion's ingredient group, deleted together with their
 * group. The unique (groupId, index) index allows one line per position, so a second line at index
 * 2 of group 5 hits a conflict on insert.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = RecipePortionIngredientGroupEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("groupId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = arrayOf("groupId")),
        Index(value = arrayOf("groupId", "index"), unique = true)
    ]
)
/**
 * ingredientId may be null, and then the full entity's ingredient is null too.
 */
data class RecipePortionIngredientEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Long,
    @JvmField val recipeId: String,
    @JvmField val groupId: Long,
    @JvmField val index: Int,
    @JvmField val text: String,
    @JvmField val ingredientId: String?,
    @JvmField val localIngredientId: String
)
