/*
 * A page with an optional list of recipe strings and required focus sections.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipesPageSectionDto(
    val recipes: List<String>?,
    val focus: List<RecipeSectionDto>,
)
