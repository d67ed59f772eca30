/*
 * Conversions for stored data: parse a JSON array into ShelfLifeEntity objects with Gson, map
 * OffsetDateTime to epoch seconds and back, and look up a CategoryType by its code.
 */
package app.convert

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.mitador.gocook.datasource.model.ShelfLifeEntity
import app.cookbook.entity.CategoryType
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

fun parseShelfLifeList(value: String): List<ShelfLifeEntity> {
    val listType = object : TypeToken<List<ShelfLifeEntity>>() {}.type
    return Gson().fromJson<List<ShelfLifeEntity>>(value, listType)
}

@TypeConverter
fun toEpochSeconds(time: OffsetDateTime?): Long? = time?.toEpochSecond()

@TypeConverter
fun toOffsetDateTime(l: Long?): OffsetDateTime? = l?.let {
    // The offset comes from the system default zone, not the offset the value had when it was
    // stored.
    OffsetDateTime.ofInstant(Instant.ofEpochSecond(l), ZoneId.systemDefault())
}


/** converts {@link CategoryType#code} to {@link CategoryType} **/
@TypeConverter
fun fromCode(i: Int): CategoryType = CategoryType.values().first { it.code == i }
