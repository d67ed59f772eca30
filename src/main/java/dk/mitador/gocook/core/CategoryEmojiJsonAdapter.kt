/*
 * Converts CategoryEmoji to and from a JSON object with two string fields. fromJson walks the
 * object's keys against options and builds the value only when both fields were present and
 * non-null. toJson writes both fields in a fixed order.
 */
package dk.mitador.gocook.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryEmojiJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryEmoji>() {

    /**
     * Each name's index here must match its branch in fromJson: 0 is categoryId and 1 is emoji.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "emoji")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "categoryId")

    override fun fromJson(reader: JsonReader): CategoryEmoji {
        reader.beginObject()
        var categoryId: String? = null
        var emoji: String? = null

        while (reader.hasNext()) {
            // -1 means an unknown key, and both its name and value are skipped, so extra fields
            // are ignored.
            when (reader.selectName(options)) {
                -1 -> reader.run { skipName(); skipValue() }
                // An explicit JSON null throws at once instead of leaving the field unset.
                0 -> categoryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)

                // If a key appears twice, the later value overwrites the earlier one.
                1 -> emoji = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emoji", "emoji", reader)
            }
        }

        reader.endObject()
        // Absent keys are only detected here, after endObject. For example, {"categoryId":"x"}
        // throws missingProperty for emoji.
        return CategoryEmoji(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            emoji = emoji ?: throw Util.missingProperty("emoji", "emoji", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryEmoji?) {
        // Null is refused here, so nullable values need a nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.run {
            beginObject()
            name("categoryId")
            stringAdapter.toJson(this, value.categoryId)
            name("emoji")
            stringAdapter.toJson(this, value.emoji)
            endObject()
        }
    }

    override fun toString() = buildString(35) {
        append("GeneratedJsonAdapter(").append("CategoryEmoji").append(')')
    }

}
