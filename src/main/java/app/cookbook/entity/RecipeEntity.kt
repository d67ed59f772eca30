package app.cookbook.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import dk.mitador.gocook.datasource.model.NutritionInfoEntity
import java.time.OffsetDateTime

/**
 * Title is indexed to speed lookups by title. The id comes from the caller, and mainCategoryId
 * feeds the mainCategory relation.
 */
@Entity(indices = [Index(value = ["title"])])
data class RecipeEntity(
    @PrimaryKey(autoGenerate = false) val id: String,
    val title: String,
    val createdDate: OffsetDateTime,
    val updatedDate: OffsetDateTime,
    val media: String?,
    val videoId: String?,
    val url: String,
    val difficulty: String,
    val cookingTime: Int,
    val workingTime: Int,
    val searchKeyWords: String,
    val headline: String,
    val nutritionInfo: NutritionInfoEntity?,
    val mainCategoryId: String,
)
