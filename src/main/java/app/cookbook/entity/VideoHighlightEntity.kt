/*
 * Room table of video highlight headers, each with a numeric id, a headline and post text.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "videos_table")
data class VideoHighlightEntity(
    @PrimaryKey @JvmField val id : Long,
    @JvmField val headline : String,
    @JvmField val postText : String
)
