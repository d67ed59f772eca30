/*
 * Converts RecipeSectionDto to and from a JSON object with the three names headline, postText and
 * recipes. fromJson collects each value into a nullable local and skips unknown names. It builds
 * the DTO only if all three were present and non-null. toJson writes them back in that same order.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RecipeSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipeSectionDto>() {

    /**
     * The index in this table is the selectName result that fromJson matches: 0 for headline, 1
     * for postText, 2 for recipes.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("headline", "postText", "recipes")

    /**
     * Used for both headline and postText.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "headline")

    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "recipes")

    override fun fromJson(reader: JsonReader): RecipeSectionDto {
        var headline: String? = null
        var postText: String? = null
        var recipes: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null throws unexpectedNull immediately, while an absent name is reported
            // after the loop by missingProperty. Repeated names keep the last value.
            when (reader.selectName(options)) {
                0 -> headline = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("headline", "headline", reader)
                1 -> postText = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("postText", "postText", reader)
                2 -> recipes = listAdapter.fromJson(reader)
                    ?: throw unexpectedNull("recipes", "recipes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Because skipValue consumes the entire value, a nested object under an
                    // unknown name is skipped as a whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties are required, so an empty object {} fails on headline, the first
        // one checked.
        return RecipeSectionDto(
            headline = headline ?: throw missingProperty("headline", "headline", reader),
            postText = postText ?: throw missingProperty("postText", "postText", reader),
            recipes = recipes ?: throw missingProperty("recipes", "recipes", reader)
        )
    }

    /**
     * Null input throws instead of writing null. Wrap this adapter with nullSafe() where a section
     * may be absent.
     */
    override fun toJson(writer: JsonWriter, value: RecipeSectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("postText")
        stringAdapter.toJson(writer, value.postText)
        writer.name("recipes")
        listAdapter.toJson(writer, value.recipes)
        writer.endObject()
    }

    /**
     * 38 = 21 prefix characters + 16 for RecipeSectionDto + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RecipeSectionDto").append(')')
    }
}
