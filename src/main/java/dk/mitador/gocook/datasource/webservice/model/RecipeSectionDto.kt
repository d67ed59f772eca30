/*
 * A section with a headline, a postText and a list of recipe strings, all required.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeSectionDto(
    val headline: String,
    val postText: String,
    val recipes: List<String>,
)
