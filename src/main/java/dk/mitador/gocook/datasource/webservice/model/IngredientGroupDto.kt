/*
 * Groups ingredient references under a headline that may be null.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngredientGroupDto(
    val headline: String?,
    val ingredients: List<IngredientRefDto>,
)
