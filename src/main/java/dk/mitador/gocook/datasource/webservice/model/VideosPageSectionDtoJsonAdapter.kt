/*
 * Converts VideosPageSectionDto to and from a JSON object with "videos" and "focus" keys, using
 * Moshi's streaming reader and writer. The constructor builds one delegate adapter per field from
 * the given Moshi instance. fromJson matches each key against a precomputed options table and
 * hands its value to the matching delegate, while toJson writes both keys in a fixed order.
 * "videos" may be absent or null, but "focus" must be present and non-null or reading throws.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideosPageSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideosPageSectionDto>() {
    /**
     * The order here fixes what selectName returns: 0 for "videos", 1 for "focus" and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videos", "focus")

    private val videosAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "videos"
    )

    private val focusAdapter: JsonAdapter<List<dk.mitador.gocook.datasource.webservice.model.VideoSectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, dk.mitador.gocook.datasource.webservice.model.VideoSectionDto::class.java),
            emptySet(),
            "focus"
        )

    override fun fromJson(reader: JsonReader): dk.mitador.gocook.datasource.webservice.model.VideosPageSectionDto {
        var videos: List<String>? = null
        var focus: List<dk.mitador.gocook.datasource.webservice.model.VideoSectionDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> videos = videosAdapter.fromJson(reader)
                // An explicit JSON null for focus throws here at once, instead of reaching the
                // missing-property check after the loop.
                1 -> focus = focusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "focus", "focus", reader
                )

                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return dk.mitador.gocook.datasource.webservice.model.VideosPageSectionDto(
            videos,
            focus ?: throw Util.missingProperty("focus", "focus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: dk.mitador.gocook.datasource.webservice.model.VideosPageSectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("videos")
        videosAdapter.toJson(writer, value_.videos)
        writer.name("focus")
        focusAdapter.toJson(writer, value_.focus)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("VideosPageSectionDto")
        append(')')
    }
}
