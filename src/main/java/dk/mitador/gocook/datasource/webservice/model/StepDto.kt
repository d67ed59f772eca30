/*
 * Holds one recipe step as exchanged with the web service; the nullable properties may be missing
 * or null, and the rest are required.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepDto(
    val headline: String?,
    val text: String,
    val ingredientLocalIds: List<String>?,
    val videoId: String?,
    val image: String?,
    val manualTimer: Boolean,
    val measurementConversion: Boolean,
    val timerComment: String?,
    val timerMinutes: Int
)
