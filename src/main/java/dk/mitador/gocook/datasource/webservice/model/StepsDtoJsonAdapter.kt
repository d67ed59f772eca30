/*
 * Converts StepsDto to and from JSON; its single property is nullable, so parsing never fails
 * because a field is missing.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StepsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StepsDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("stepGroups")

  /**
   * Each element goes through the StepGroupDto adapter that Moshi supplies, so a required-field
   * error inside any group ends the whole parse.
   */
  private val stepGroupsAdapter: JsonAdapter<List<StepGroupDto>?> =
      moshi.adapter<List<StepGroupDto>?>(Types.newParameterizedType(List::class.java,
      StepGroupDto::class.java), emptySet(), "stepGroups")

  override fun fromJson(reader: JsonReader): StepsDto {
    var stepGroups: List<StepGroupDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null and an absent stepGroups both leave this null, so an empty object {}
        // yields StepsDto(null).
        0 -> stepGroups = stepGroupsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepsDto(
        stepGroups = stepGroups
    )
  }

  override fun toJson(writer: JsonWriter, value_: StepsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stepGroups")
    // A null list is passed to the nullable list adapter instead of being rejected.
    stepGroupsAdapter.toJson(writer, value_.stepGroups)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(StepsDto)"
  }
}
