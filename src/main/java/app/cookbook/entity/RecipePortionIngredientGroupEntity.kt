package app.cookbook.entity

import androidx.room.Entity

/**
 * One row per index within each portion and recipe; id is not part of the key.
 */
@Entity(tableName = "ingredients_group_table", primaryKeys = ["index","portionId","recipeId"])
data class RecipePortionIngredientGroupEntity(
    val id: Long,
    val recipeId: String,
    val portionId: Long,
    val index: Int,
    val headline: String?
)
