package app.cookbook.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row per index within each portion and recipe; id is the generated key that ingredients link to.
 */
@Entity(tableName = "ingredients_group_table", indices = [Index(value = ["index","portionId","recipeId"], unique = true)])
data class RecipePortionIngredientGroupEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,
    @JvmField val recipeId: String,
    @JvmField val portionId: Long,
    @JvmField val index: Int,
    @JvmField val headline: String?
)
