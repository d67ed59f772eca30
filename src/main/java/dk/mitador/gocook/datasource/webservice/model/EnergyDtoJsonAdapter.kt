/*
 * Converts EnergyDto to and from a JSON object for Moshi. One String adapter and one primitive Int
 * adapter serve every field. fromJson gathers the keys it recognises into locals and skips unknown
 * ones. Only after the closing brace does it require kj, protein, carbohydrate, fat and
 * dietaryFiber; per, kcal and extra may stay null. toJson writes all eight keys in the same order
 * as options.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnergyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnergyDto>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * numbered to match, so adding or moving a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("per", "kj", "kcal", "protein", "carbohydrate", "fat", "extra", "dietaryFiber")

    /**
     * Shared by per, kcal and extra; their results go into nullable locals with no null check,
     * which makes these three the optional fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "per")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "kj")

    override fun fromJson(reader: JsonReader): EnergyDto {
        var per: String? = null
        var kj: Int? = null
        var kcal: String? = null
        var protein: Int? = null
        var carbohydrate: Int? = null
        var fat: Int? = null
        var extra: String? = null
        var dietaryFiber: Int? = null
        // If a key appears twice, the later value overwrites the earlier one, so the last
        // occurrence wins.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> per = stringAdapter.fromJson(reader)
                // A null result throws at once and names the key, whereas a key that never appears
                // is only caught by the missingProperty checks after endObject.
                1 -> kj =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "kj",
                        "kj",
                        reader,
                    )
                2 -> kcal = stringAdapter.fromJson(reader)
                3 ->
                    protein =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "protein",
                            "protein",
                            reader,
                        )
                4 ->
                    carbohydrate =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "carbohydrate",
                            "carbohydrate",
                            reader,
                        )
                5 ->
                    fat =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fat",
                            "fat",
                            reader,
                        )
                6 -> extra = stringAdapter.fromJson(reader)
                7 ->
                    dietaryFiber =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dietaryFiber",
                            "dietaryFiber",
                            reader,
                        )
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name must be
                    // skipped before its value; this is how extra keys in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected here in argument order, so with both kj and fat
        // absent the error reports kj.
        return EnergyDto(
            per = per,
            kj = kj ?: throw Util.missingProperty("kj", "kj", reader),
            kcal = kcal,
            protein = protein ?: throw Util.missingProperty("protein", "protein", reader),
            carbohydrate = carbohydrate ?: throw Util.missingProperty("carbohydrate", "carbohydrate", reader),
            fat = fat ?: throw Util.missingProperty("fat", "fat", reader),
            extra = extra,
            dietaryFiber = dietaryFiber ?: throw Util.missingProperty("dietaryFiber", "dietaryFiber", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EnergyDto?,
    ) {
        // Only a non-null EnergyDto can be written directly; nullable positions need the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("per")
        stringAdapter.toJson(writer, value.per)
        writer.name("kj")
        intAdapter.toJson(writer, value.kj)
        writer.name("kcal")
        stringAdapter.toJson(writer, value.kcal)
        writer.name("protein")
        intAdapter.toJson(writer, value.protein)
        writer.name("carbohydrate")
        intAdapter.toJson(writer, value.carbohydrate)
        writer.name("fat")
        intAdapter.toJson(writer, value.fat)
        writer.name("extra")
        stringAdapter.toJson(writer, value.extra)
        writer.name("dietaryFiber")
        intAdapter.toJson(writer, value.dietaryFiber)
        writer.endObject()
    }

    /**
     * The capacity 31 is the exact length: 21 characters of "GeneratedJsonAdapter(", 9 of
     * "EnergyDto" and the closing parenthesis.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("EnergyDto").append(')') }
}
