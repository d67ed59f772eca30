/*
 * Turns a JSON object with three category arrays into a CategoriesDto and back. fromJson collects
 * each known key into a nullable local, skips unknown keys, and builds the result only after the
 * object closes. toJson writes the three keys in a fixed order. Both directions hand the arrays to
 * one shared list adapter.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class CategoriesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesDto>() {
    /**
     * Key order fixes the indices selectName returns: 0 is recipeCategories, 1
     * encyclopediaCategories, 2 videoCategories, and -1 any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recipeCategories",
            "encyclopediaCategories", "videoCategories")

    /**
     * One adapter serves all three keys because they share the element type CategoryDto.
     */
    private val categoryListAdapter: JsonAdapter<List<CategoryDto>> =
            moshi.adapter<List<CategoryDto>>(Types.newParameterizedType(List::class.java, CategoryDto::class.java),
            emptySet(), "recipeCategories")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CategoriesDto {
        reader.beginObject()
        // Locals start null so that a key absent from the input can be told apart from one that
        // was read.
        var recipeCategories: List<CategoryDto>? = null
        var encyclopediaCategories: List<CategoryDto>? = null
        var videoCategories: List<CategoryDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key fails at once through Util.unexpectedNull. A
                // repeated key overwrites the earlier list.
                0 -> recipeCategories = categoryListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipeCategories", "recipeCategories", reader)
                1 -> encyclopediaCategories = categoryListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("encyclopediaCategories", "encyclopediaCategories", reader)
                2 -> videoCategories = categoryListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoCategories", "videoCategories", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in this order, so {"recipeCategories":[]} fails on
        // encyclopediaCategories first. Empty arrays are accepted.
        return CategoriesDto(
                recipeCategories ?: throw Util.missingProperty("recipeCategories", "recipeCategories", reader),
                encyclopediaCategories ?: throw Util.missingProperty("encyclopediaCategories", "encyclopediaCategories", reader),
                videoCategories ?: throw Util.missingProperty("videoCategories", "videoCategories", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CategoriesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipeCategories")
        categoryListAdapter.toJson(writer, value.recipeCategories)
        writer.name("encyclopediaCategories")
        categoryListAdapter.toJson(writer, value.encyclopediaCategories)
        writer.name("videoCategories")
        categoryListAdapter.toJson(writer, value.videoCategories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoriesDto)"
}
