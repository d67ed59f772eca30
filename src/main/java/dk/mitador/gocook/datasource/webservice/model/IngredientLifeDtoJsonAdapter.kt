/*
 * Reads and writes IngredientLifeDto as a JSON object with eight required keys. fromJson stores
 * each key in a nullable local as it arrives, in any order, and builds the object only after the
 * closing brace, so an absent key is reported after the whole object is consumed. One String
 * adapter serves storage, packing and combinedLife, and one primitive int adapter serves the five
 * counts. toJson writes all eight keys in declaration order.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IngredientLifeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IngredientLifeDto>() {
  /**
   * Positions 0 to 7 are the selectName results the when branches in fromJson match, so reordering
   * this list without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storage", "packing", "years",
      "months", "weeks", "days", "hours", "combinedLife")

  /**
   * This adapter is shared by three fields; each call site passes its own field name to
   * unexpectedNull, so errors still name the right field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "years")

  override fun fromJson(reader: JsonReader): IngredientLifeDto {
    var storage: String? = null
    var packing: String? = null
    var years: Int? = null
    var months: Int? = null
    var weeks: Int? = null
    var days: Int? = null
    var hours: Int? = null
    var combinedLife: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> storage = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("storage", "storage", reader)
        1 -> packing = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("packing", "packing", reader)
        // For example, "years":2 stores 2 here. An explicit null is rejected rather than defaulted
        // to zero.
        2 -> years = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("years", "years", reader)
        3 -> months = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("months", "months", reader)
        4 -> weeks = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("weeks", "weeks", reader)
        5 -> days = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("days", "days", reader)
        6 -> hours = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("hours", "hours", reader)
        7 -> combinedLife = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("combinedLife", "combinedLife", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys such as "note" are dropped, so they do not survive a read followed by a
          // write.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run in argument order, so when both "storage" and "hours" are missing,
    // the error names storage. An object lacking only "hours" parses every other value and then
    // throws missingProperty for hours.
    return IngredientLifeDto(
        storage = storage ?: throw Util.missingProperty("storage", "storage", reader),
        packing = packing ?: throw Util.missingProperty("packing", "packing", reader),
        years = years ?: throw Util.missingProperty("years", "years", reader),
        months = months ?: throw Util.missingProperty("months", "months", reader),
        weeks = weeks ?: throw Util.missingProperty("weeks", "weeks", reader),
        days = days ?: throw Util.missingProperty("days", "days", reader),
        hours = hours ?: throw Util.missingProperty("hours", "hours", reader),
        combinedLife = combinedLife ?: throw Util.missingProperty("combinedLife", "combinedLife",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IngredientLifeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, because all eight properties are non-null types.
    writer.beginObject()
    writer.name("storage")
    stringAdapter.toJson(writer, value?.storage)
    writer.name("packing")
    stringAdapter.toJson(writer, value?.packing)
    writer.name("years")
    intAdapter.toJson(writer, value?.years)
    writer.name("months")
    intAdapter.toJson(writer, value?.months)
    writer.name("weeks")
    intAdapter.toJson(writer, value?.weeks)
    writer.name("days")
    intAdapter.toJson(writer, value?.days)
    writer.name("hours")
    intAdapter.toJson(writer, value?.hours)
    writer.name("combinedLife")
    stringAdapter.toJson(writer, value?.combinedLife)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IngredientLifeDto)"
}
