/*
 * Groups a portion's text, ingredients, tools, steps and default flag, all required and non-null.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortionDto(
  val text: String,
  val ingredients: IngredientsDto,
  val tools: ToolsDto,
  val steps: StepsDto,
  val defaultPortion: Boolean
)
