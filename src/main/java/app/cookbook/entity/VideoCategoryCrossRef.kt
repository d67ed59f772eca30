/*
 * Many-to-many link table between videos and categories, with one row per pair because of the
 * composite key. Deleting a video or a category removes its link rows, and both columns are
 * indexed so either side can be queried.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["videoId", "categoryId"],
    foreignKeys = [
        ForeignKey(
            entity = VideoEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("videoId"),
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
        Index(value = arrayOf("videoId")),
        Index(value = arrayOf("categoryId"))
    ]
)
data class VideoCategoryCrossRef(
    @JvmField val videoId: String,
    @JvmField val categoryId: String
)
