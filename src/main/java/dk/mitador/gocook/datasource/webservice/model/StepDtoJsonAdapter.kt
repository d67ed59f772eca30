/*
 * Converts StepDto to and from JSON with Moshi's streaming reader and writer. When it is
 * constructed, it takes one delegate adapter from the given Moshi for each distinct property type,
 * and every property passes through those delegates. fromJson gathers values into nullable locals
 * while it walks the object. It builds the StepDto only after the closing brace, so required
 * properties are checked once, at the end. toJson writes all nine names in a fixed order.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StepDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StepDto>() {

  /**
   * Names are matched by position: selectName returns the index in this list, so the order here
   * must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headline", "text",
      "ingredientLocalIds", "videoId", "image", "manualTimer", "measurementConversion",
      "timerComment", "timerMinutes")

  /**
   * Shared by headline, videoId, image and timerComment, which all have type String?.
   */
  private val headlineAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "headline")

  private val textAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  private val ingredientLocalIdsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "ingredientLocalIds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "manualTimer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "timerMinutes")

  /**
   * Each local starts as null, so after the loop a null means the name never appeared or, for
   * nullable properties, was explicitly null. A name that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): StepDto {
    var headline: String? = null
    var text: String? = null
    var ingredientLocalIds: List<String>? = null
    var videoId: String? = null
    var image: String? = null
    var manualTimer: Boolean? = null
    var measurementConversion: Boolean? = null
    var timerComment: String? = null
    var timerMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headline = headlineAdapter.fromJson(reader)
        // A required property given as JSON null fails here with unexpectedNull, before any later
        // properties are read.
        1 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> ingredientLocalIds = ingredientLocalIdsAdapter.fromJson(reader)
        3 -> videoId = headlineAdapter.fromJson(reader)
        4 -> image = headlineAdapter.fromJson(reader)
        5 -> manualTimer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manualTimer",
            "manualTimer", reader)
        6 -> measurementConversion = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measurementConversion",
            "measurementConversion", reader)
        7 -> timerComment = headlineAdapter.fromJson(reader)
        8 -> timerMinutes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timerMinutes",
            "timerMinutes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next name, so extra
          // fields from the service are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required property that never appeared raises missingProperty. For example, an object with
    // text, manualTimer and measurementConversion but no timerMinutes fails on timerMinutes, while
    // an absent headline, videoId, image, ingredientLocalIds or timerComment simply becomes null.
    return StepDto(
        headline = headline,
        text =  text ?: throw Util.missingProperty("text", "text", reader),
        ingredientLocalIds = ingredientLocalIds,
        videoId =  videoId,
        image =  image,
        manualTimer =  manualTimer ?: throw Util.missingProperty("manualTimer", "manualTimer", reader),
        measurementConversion =  measurementConversion ?: throw Util.missingProperty("measurementConversion",
            "measurementConversion", reader),
        timerComment =  timerComment,
        timerMinutes =  timerMinutes ?: throw Util.missingProperty("timerMinutes", "timerMinutes", reader)
    )
  }

  /**
   * Rejects a null value instead of writing it; a caller that needs a JSON null must use the
   * nullSafe wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: StepDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    headlineAdapter.toJson(writer, value_.headline)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("ingredientLocalIds")
    ingredientLocalIdsAdapter.toJson(writer, value_.ingredientLocalIds)
    writer.name("videoId")
    headlineAdapter.toJson(writer, value_.videoId)
    writer.name("image")
    headlineAdapter.toJson(writer, value_.image)
    writer.name("manualTimer")
    booleanAdapter.toJson(writer, value_.manualTimer)
    writer.name("measurementConversion")
    booleanAdapter.toJson(writer, value_.measurementConversion)
    writer.name("timerComment")
    headlineAdapter.toJson(writer, value_.timerComment)
    writer.name("timerMinutes")
    intAdapter.toJson(writer, value_.timerMinutes)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(StepDto)"
  }
}
