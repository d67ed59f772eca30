package app.cookbook.entity

import androidx.room.Entity
import androidx.room.TypeConverters

/**
 * The key is id, groupId and index together, so one id may repeat across groups.
 * localIngredientIds is stored through Converters.
 */
@Entity(tableName = "steps_table",
primaryKeys = ["id","groupId","index"])
data class RecipePortionStepEntity(
        val id: Long,
        val recipeId: String,
        val groupId: Long,
        val index: Int,
        val text: String,
        val headline: String?,
        val image: String?,
        val videoId: String?,
        val manualTimer: Boolean,
        val timerComment: String?,
        val timerMinutes: Int,
        @TypeConverters(Converters::class) val localIngredientIds: List<String>
)
