/*
 * Room join table for the many-to-many link between recipes and categories, one row per pair.
 */
package app.cookbook.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * No onDelete is set, so with foreign keys enforced a recipe or category still linked here cannot
 * be deleted.
 */
@Entity(
    primaryKeys = ["recipeId", "categoryId"],
    foreignKeys = [
        ForeignKey(entity = RecipeEntity::class, parentColumns = ["id"], childColumns = ["recipeId"]),
        ForeignKey(entity = CategoryEntity::class, parentColumns = ["id"], childColumns = ["categoryId"])
    ],
    indices = [Index(value = ["categoryId"])]
)
data class RecipeCategoryCrossRef(
    @ColumnInfo(index = true)
    @JvmField val recipeId: String,
    @ColumnInfo(index = true)
    @JvmField val categoryId: String,
)
