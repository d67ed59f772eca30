package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import dk.mitador.gocook.datasource.model.ShelfLifeEntity
import java.time.OffsetDateTime

/**
 * Keyed by the string id alone. The shelfLife list is stored in a single column through Converters
 * rather than in its own table.
 */
@Entity(tableName = "ingredients_table")
data class IngredientEntity(
        @PrimaryKey val id: String,
        val title: String,
        val description: String,
        val image: String?,
        val shelfLifeText: String?,
        @TypeConverters(Converters::class) val shelfLife: List<ShelfLifeEntity>?,
        val createdDate: OffsetDateTime,
        val updatedDate: OffsetDateTime,
        val sortOrder: Int
)
