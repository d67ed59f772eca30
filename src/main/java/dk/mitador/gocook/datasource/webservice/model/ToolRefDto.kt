/*
 * Refers to a tool by an optional id and carries a required text.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToolRefDto(
        val toolId: String?,
        val text: String
)
