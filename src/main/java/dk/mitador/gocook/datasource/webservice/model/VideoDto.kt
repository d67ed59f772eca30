package dk.mitador.gocook.datasource.webservice.model

import java.time.OffsetDateTime

/**
 * A cooking-school video as the videos feed sends it; only description may be absent or null.
 * No generated adapter exists for it: Moshi reads it through KotlinJsonAdapterFactory.
 */
data class VideoDto(
    val id: String,
    val name: String,
    val videoType: String,
    val description: String?,
    val createdDate: OffsetDateTime,
    val updatedDate: OffsetDateTime,
    val sortOrder: Int,
    val url: String,
    val width: Int,
    val height: Int,
    val thumbnailUrl: String,
    val duration: Float,
    val videoStreamId: String,
    val categories: List<String>,
    val recipeSuggestions: List<String>,
    val videoSuggestions: List<String>,
)
