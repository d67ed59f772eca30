/*
 * Maps IngredientRefDto to and from a JSON object with the keys "ingredientId",
 * "localIngredientId" and "text". ingredientId goes through its own nullable adapter and is
 * optional. The other two share a non-null String adapter and must be present and non-null. Keys
 * may come in any order, unknown keys are skipped, and toJson writes the three keys in a fixed
 * order.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IngredientRefDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IngredientRefDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ingredientId",
      "localIngredientId", "text")

  /**
   * This adapter is kept apart from stringAdapter so that a null or missing ingredientId is
   * accepted instead of raising an error.
   */
  private val ingredientIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ingredientId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "localIngredientId")

  override fun fromJson(reader: JsonReader): IngredientRefDto {
    var ingredientId: String? = null
    var localIngredientId: String? = null
    var text: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both an absent key and an explicit null give null here.
        0 -> ingredientId = ingredientIdAdapter.fromJson(reader)
        1 -> localIngredientId = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("localIngredientId", "localIngredientId", reader)
        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"localIngredientId":"a1","text":"salt"} yields an ingredientId of null, while
    // dropping "text" throws missingProperty for text.
    return IngredientRefDto(
        ingredientId = ingredientId,
        localIngredientId = localIngredientId ?: throw Util.missingProperty("localIngredientId",
            "localIngredientId", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IngredientRefDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ingredientId")
    ingredientIdAdapter.toJson(writer, value?.ingredientId)
    writer.name("localIngredientId")
    stringAdapter.toJson(writer, value?.localIngredientId)
    writer.name("text")
    stringAdapter.toJson(writer, value?.text)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IngredientRefDto)"
}
