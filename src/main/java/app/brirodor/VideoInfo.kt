/*
 * Holds video data for VideoCard: the id reported on tap, the title and an optional image URL.
 */
package app.brirodor

data class VideoInfo(val id: String,
                     val title: String,
                     val videoType: String,
                     val duration: Float,
                     val image: String?)
