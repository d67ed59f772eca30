package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

/**
 * videos may be absent or null; focus is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class VideosPageSectionDto(
    val videos: List<String>?,
    val focus: List<VideoSectionDto>,
)
