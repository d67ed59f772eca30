/*
 * Room table of categories arranged as a tree: a row may point to a parent row, and deleting a
 * parent also deletes its children. Indexes serve lookups by parent, by level, and by type within
 * one parent.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = CategoryEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("parentId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = arrayOf("parentId")),
        Index(value = arrayOf("level")),
        Index(value = arrayOf("type", "parentId"))
    ]
)
/**
 * A null parentId skips the foreign key check, so such rows sit at the top of the tree.
 */
data class CategoryEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val parentId: String?,
    @JvmField val title: String,
    @JvmField val type: CategoryType,
    @JvmField val level: Int,
    @JvmField val hasChildren: Boolean,
    @JvmField val createdDate: OffsetDateTime,
    @JvmField val updatedDate: OffsetDateTime
)
