/*
 * Holds a group of steps under a headline; both the headline and the step list are required.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepGroupDto(
    val headline: String,
    val steps: List<StepDto>
)
