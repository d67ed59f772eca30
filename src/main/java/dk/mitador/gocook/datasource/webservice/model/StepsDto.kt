/*
 * Wraps a list of step groups, which may be absent or null.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepsDto(
        val stepGroups: List<StepGroupDto>?
)
