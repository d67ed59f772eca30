/*
 * Room table of tools keyed by a caller-supplied string id, with an optional image and a sortOrder
 * for ordering.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
data class ToolEntity(
    @PrimaryKey(autoGenerate = false) @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val image: String?,
    @JvmField val createdDate: OffsetDateTime,
    @JvmField val updatedDate: OffsetDateTime,
    @JvmField val sortOrder: Int,
)
