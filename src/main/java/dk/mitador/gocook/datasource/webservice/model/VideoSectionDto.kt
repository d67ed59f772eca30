package dk.mitador.gocook.datasource.webservice.model

/**
 * A highlighted group of videos. Read through KotlinJsonAdapterFactory.
 */
data class VideoSectionDto(
    val headline: String,
    val postText: String,
    val videos: List<String>,
)
