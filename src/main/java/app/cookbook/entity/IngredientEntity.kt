/*
 * Room table ingredients_table holds one row per ingredient, keyed by its string id, with text, an
 * optional image, shelf-life details, created and updated timestamps and an integer sortOrder.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.convert.Converters
import dk.mitador.gocook.datasource.model.ShelfLifeEntity
import java.time.OffsetDateTime

/**
 * shelfLife is a list kept in a single column through Converters, and it may be null.
 */
@Entity(tableName = "ingredients_table")
data class IngredientEntity(
        @PrimaryKey @JvmField val id: String,
        @JvmField val title: String,
        @JvmField val description: String,
        @JvmField val image: String?,
        @JvmField val shelfLifeText: String?,
        @TypeConverters(Converters::class) @JvmField val shelfLife: List<ShelfLifeEntity>?,
        @JvmField val createdDate: OffsetDateTime,
        @JvmField val updatedDate: OffsetDateTime,
        @JvmField val sortOrder: Int
)
