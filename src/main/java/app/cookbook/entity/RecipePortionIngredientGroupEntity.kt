package app.cookbook.entity

import androidx.room.Entity

/**
 * One row per index within each portion and recipe; id is not part of the key.
 */
@Entity(tableName = "ingredients_group_table", primaryKeys = ["index","portionId","recipeId"])
data class RecipePortionIngredientGroupEntity(
    @JvmField val id: Long,
    @JvmField val recipeId: String,
    @JvmField val portionId: Long,
    @JvmField val index: Int,
    @JvmField val headline: String?
)
