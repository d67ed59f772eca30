/*
 * Describes one recipe as the web service sends it, so that Moshi can read a JSON object into an
 * immutable value and write it back.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Only videoId, videoDescription and energy may be null. Every other property must be present in
 * the JSON and non-null, or reading fails.
 */
@JsonClass(generateAdapter = true)
data class RecipeDto(
    val id: String,
    val name: String,
    val description: String,
    val categories: List<String>,
    val videos: List<String>,
    val recipeSuggestions: List<String>,
    val createdDate: OffsetDateTime,
    val updatedDate: OffsetDateTime,
    val sortOrder: Int,
    val cookingTime: Int,
    val workingTime: Int,
    val videoId: String?,
    val videoDescription: String?,
    val image: String,
    val difficulty: String,
    val portions: List<PortionDto>,
    val url: String,
    val energy: EnergyDto?,
    val searchKeywords: List<String>,
)
