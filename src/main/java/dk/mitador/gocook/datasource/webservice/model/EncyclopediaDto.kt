/*
 * Groups the ingredient and tool entries that make up the encyclopedia content.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncyclopediaDto(
        val ingredients: List<IngredientDto>,
        val tools: List<ToolDto>)
