/*
 * Converts StepGroupDto to and from JSON. The steps list is parsed by a List adapter that Moshi
 * builds for StepDto elements, so each element is handled by whatever StepDto adapter that Moshi
 * instance provides. fromJson collects both fields, skips unknown names and builds the object only
 * after the closing brace.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StepGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StepGroupDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("headline", "steps")

  private val headlineAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "headline")

  private val stepsAdapter: JsonAdapter<List<StepDto>> =
      moshi.adapter<List<StepDto>>(Types.newParameterizedType(List::class.java, StepDto::class.java),
      emptySet(), "steps")

  override fun fromJson(reader: JsonReader): StepGroupDto {
    var headline: String? = null
    var steps: List<StepDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Both properties are required. A JSON null for either fails at once with unexpectedNull,
      // and an absent one is reported by missingProperty after the object closes.
      when (reader.selectName(options)) {
        0 -> headline = headlineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline",
            "headline", reader)
        1 -> steps = stepsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steps", "steps",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty steps array is accepted and gives an empty list; only a missing or null array is
    // rejected.
    return StepGroupDto(
        headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
        steps = steps ?: throw Util.missingProperty("steps", "steps", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StepGroupDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    headlineAdapter.toJson(writer, value_.headline)
    writer.name("steps")
    stepsAdapter.toJson(writer, value_.steps)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(StepGroupDto)"
  }
}
