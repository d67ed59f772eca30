/*
 * Room table of tool groups inside a recipe portion, each with a position index and optional
 * headline.
 */
package app.cookbook.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a portion cascades here and, through the group key, on to the group's tool lines.
 */
@Entity(foreignKeys = [ForeignKey(entity = RecipePortionEntity::class,
    parentColumns = ["id"],
    childColumns = ["portionId"],
    onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["portionId"])])
data class RecipePortionToolGroupEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,
    @ColumnInfo(name = "recipeId") @JvmField val recipeId: String,
    @ColumnInfo(name = "portionId") @JvmField val portionId: Long,
    @JvmField val index: Int,
    @JvmField val headline: String?,
)
