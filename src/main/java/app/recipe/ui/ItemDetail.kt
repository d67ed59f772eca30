/*
 * Immutable display data for one item: text, optional image, shelf-life entries and related
 * recipes.
 */
package app.recipe.ui

import app.brirodor.RecipeInfo

data class ItemDetail(
    val id: String,
    val name: String,
    val image: String?,
    val description: String,
    val shelfLife: List<ShelfLife>,
    val storageDetails: String?,
    val relatedRecipes: List<RecipeInfo>,
)
