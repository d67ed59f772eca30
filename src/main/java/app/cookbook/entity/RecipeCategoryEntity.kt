/*
 * Room relation result: a recipe row plus its main category found by mainCategoryId and its
 * favorite row matched on recipeId, each null if absent.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Relation

data class RecipeCategoryEntity(
    @Embedded val recipe: RecipeEntity,
    @Relation(
        parentColumn = "mainCategoryId",
        entityColumn = "id",
    )
    val mainCategory : CategoryEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "recipeId"
    )
    val favorite: FavoriteEntity?,
)
