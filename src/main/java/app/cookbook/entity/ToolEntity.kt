package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * The id comes from the caller and is never generated, and image may be null.
 */
@Entity
data class ToolEntity(
    @PrimaryKey(autoGenerate = false) val id: String,
    val title: String,
    val description: String,
    val image: String?,
    val createdDate: OffsetDateTime,
    val updatedDate: OffsetDateTime,
    val sortOrder: Int,
)
