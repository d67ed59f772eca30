/*
 * Converts IngredientsDto to and from a JSON object holding one required "ingredientGroups" array.
 * The list adapter comes from Moshi for IngredientGroupDto, so each group's own headline and
 * ingredients rules apply inside the array. Any other keys are skipped.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IngredientsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IngredientsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ingredientGroups")

  /**
   * The parameterized type makes Moshi build an adapter for List<IngredientGroupDto> rather than
   * for a raw list.
   */
  private val ingredientGroupsAdapter: JsonAdapter<List<IngredientGroupDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IngredientGroupDto::class.java), emptySet(), "ingredientGroups")

  override fun fromJson(reader: JsonReader): IngredientsDto {
    var ingredientGroups: List<IngredientGroupDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array [] yields an empty list. A JSON null throws here.
        0 -> ingredientGroups = ingredientGroupsAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("ingredientGroups", "ingredientGroups", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported only after the whole object has been consumed.
    return IngredientsDto(
        ingredientGroups = ingredientGroups ?: throw Util.missingProperty("ingredientGroups",
            "ingredientGroups", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IngredientsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ingredientGroups")
    ingredientGroupsAdapter.toJson(writer, value?.ingredientGroups)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IngredientsDto)"
}
