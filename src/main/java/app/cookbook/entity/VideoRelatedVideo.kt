/*
 * Junction table linking a video to its related videos; each pair is stored only once.
 */
package app.cookbook.entity

import androidx.room.Entity

@Entity(tableName = "videos_relations_videos",
    primaryKeys = ["videoId", "relatedVideoId"])
data class VideoRelatedVideo(
        @JvmField val videoId: String,
        @JvmField val relatedVideoId: String
)
