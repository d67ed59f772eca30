/*
 * Room table of tool lines belonging to a tool group, each with a position index, text and
 * optional tool link.
 */
package app.cookbook.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a group removes its lines; a null toolId is exempt from the tool foreign key check.
 */
@Entity(foreignKeys = [ForeignKey(entity = ToolEntity::class,
    parentColumns = ["id"],
    childColumns = ["toolId"],
    onDelete = ForeignKey.NO_ACTION),
    ForeignKey(entity = RecipePortionToolGroupEntity::class,
        parentColumns = ["id"],
        childColumns = ["groupId"],
        onDelete = ForeignKey.CASCADE),
],
    indices = [Index(value = ["toolId"]),Index(value = ["groupId"])])
/**
 * An id of 0 lets Room assign one on insert.
 */
data class RecipePortionToolEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,
    @ColumnInfo(name = "recipeId") @JvmField val recipeId: String,
    @ColumnInfo(name = "groupId") @JvmField val groupId: Long,
    @JvmField val index: Int,
    @JvmField val text: String,
    @JvmField val toolId: String?,
)
