/*
 * Reads and writes PortionDto as a JSON object whose ingredients, tools and steps are nested
 * objects, each handled by an adapter obtained from Moshi. fromJson walks the keys in any order
 * and hands each nested value to its adapter, so a failure inside a nested object surfaces through
 * this call. The portion is built only after every required key has been seen. toJson writes the
 * five keys in declaration order and recurses through the same nested adapters.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PortionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PortionDto>() {
  /**
   * Indexes 0 to 4 here are the values the when branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "ingredients", "tools",
      "steps", "defaultPortion")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val ingredientsAdapter: JsonAdapter<IngredientsDto> = moshi.adapter(IngredientsDto::class.java,
      emptySet(), "ingredients")

  private val toolsAdapter: JsonAdapter<ToolsDto> = moshi.adapter(ToolsDto::class.java,
      emptySet(), "tools")

  private val stepsAdapter: JsonAdapter<StepsDto> = moshi.adapter(StepsDto::class.java,
      emptySet(), "steps")

  /**
   * defaultPortion is read with the primitive boolean adapter, and a null is rejected rather than
   * treated as false.
   */
  private val defaultPortionAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "defaultPortion")

  override fun fromJson(reader: JsonReader): PortionDto {
    var text: String? = null
    var ingredients: IngredientsDto? = null
    var tools: ToolsDto? = null
    var steps: StepsDto? = null
    var defaultPortion: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // The nested adapter consumes the whole ingredients object before the loop moves on to the
        // next key.
        1 -> ingredients = ingredientsAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("ingredients", "ingredients", reader)
        2 -> tools = toolsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tools", "tools",
            reader)
        3 -> steps = stepsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steps", "steps",
            reader)
        4 -> defaultPortion = defaultPortionAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("defaultPortion", "defaultPortion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with text, ingredients, tools and steps but no defaultPortion throws
    // missingProperty for defaultPortion rather than assuming false. When several keys are
    // missing, text is checked first.
    return PortionDto(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        ingredients = ingredients ?: throw Util.missingProperty("ingredients", "ingredients",
            reader),
        tools = tools ?: throw Util.missingProperty("tools", "tools", reader),
        steps = steps ?: throw Util.missingProperty("steps", "steps", reader),
        defaultPortion = defaultPortion ?: throw Util.missingProperty("defaultPortion",
            "defaultPortion", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PortionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    // The nested values go back through the same adapters used for reading, so each nested object
    // is written with its own fixed key order.
    textAdapter.toJson(writer, value?.text)
    writer.name("ingredients")
    ingredientsAdapter.toJson(writer, value?.ingredients)
    writer.name("tools")
    toolsAdapter.toJson(writer, value?.tools)
    writer.name("steps")
    stepsAdapter.toJson(writer, value?.steps)
    writer.name("defaultPortion")
    defaultPortionAdapter.toJson(writer, value?.defaultPortion)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PortionDto)"
}
