/*
 * Holds one page section whose list of strings may be absent.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncyclopediaPageSectionDto(
        val items: List<String>?)
