package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room fills each relation from RecipeEntity's columns. mainCategory is non-null, so every
 * mainCategoryId must match a CategoryEntity row. suggestedRecipes join through RecipeSuggestedRecipe
 * on the recipe id. favorite is null when no FavoriteEntity carries this recipeId.
 */
data class RecipeFullEntity(
    @Embedded val recipe: RecipeEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "recipeId"
    )
    val favorite: FavoriteEntity?,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            RecipeCategoryCrossRef::class,
            entityColumn = "categoryId",
            parentColumn = "recipeId"
        )
    )
    val categories: List<CategoryEntity>,

    @Relation(
        parentColumn = "mainCategoryId",
        entityColumn = "id"
    )
    val mainCategory: CategoryEntity,

    @Relation(
        parentColumn = "videoId",
        entityColumn = "id"
    )
    val recipeVideo: VideoEntity?,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            RecipeRelatedVideo::class,
            entityColumn = "videoId",
            parentColumn = "recipeId"
        )
    )
    val videos: List<VideoEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(RecipeSuggestedRecipe::class, parentColumn = "recipeId", entityColumn = "suggestedRecipeId")
    )
    val suggestedRecipes: List<RecipeCategoryEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            RecipePortionEntity::class,
            entityColumn = "id",
            parentColumn = "recipeId"
        )
    )
    val portions: List<RecipePortionFullEntity>
)
