/*
 * Converts between a JSON object and IngredientGroupDto, reading "headline" and "ingredients" in
 * any order and writing them back in that fixed order. Both field adapters are obtained from Moshi
 * once in the constructor and reused by every call. Only the ingredients list is required.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IngredientGroupDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IngredientGroupDto>() {
  /**
   * selectName returns 0 for "headline" and 1 for "ingredients", which are the values the when
   * branches below match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headline",
      "ingredients")

  private val headlineAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headline")

  private val ingredientsAdapter: JsonAdapter<List<IngredientRefDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IngredientRefDto::class.java),
      emptySet(), "ingredients")

  override fun fromJson(reader: JsonReader): IngredientGroupDto {
    var headline: String? = null
    var ingredients: List<IngredientRefDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit null both leave headline null, since its adapter is
        // nullable and nothing checks the result.
        0 -> headline = headlineAdapter.fromJson(reader)
        1 -> ingredients = ingredientsAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("ingredients", "ingredients", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName must run before skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key keeps its last value. If "ingredients" never appeared, missingProperty
    // throws here, after the whole object has been read.
    return IngredientGroupDto(
        headline = headline,
        ingredients = ingredients ?: throw Util.missingProperty("ingredients", "ingredients",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IngredientGroupDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    headlineAdapter.toJson(writer, value?.headline)
    writer.name("ingredients")
    ingredientsAdapter.toJson(writer, value?.ingredients)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IngredientGroupDto)"
}
