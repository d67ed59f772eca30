/*
 * Converts ToolRefDto to and from JSON. fromJson accepts toolId and text in any order, ignores
 * other names and builds the object after the closing brace. toJson writes toolId, then text.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToolRefDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ToolRefDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("toolId", "text")

  /**
   * Same String delegate type as textAdapter; the null handling differs only in fromJson, where
   * toolId accepts null and text does not.
   */
  private val toolIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "toolId")

  private val textAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  override fun fromJson(reader: JsonReader): ToolRefDto {
    var toolId: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> toolId = toolIdAdapter.fromJson(reader)
        1 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A ref with only toolId, such as {"toolId":"x"}, fails with missingProperty for text, while
    // one with only text gets toolId = null.
    return ToolRefDto(
        toolId = toolId,
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * Throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ToolRefDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("toolId")
    toolIdAdapter.toJson(writer, value_.toolId)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ToolRefDto)"
  }
}
