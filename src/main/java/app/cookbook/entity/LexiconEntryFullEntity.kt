/*
 * Plain holder joining one lexicon entry's text and image with its optional shelf-life data and
 * suggested recipes.
 */
package app.cookbook.entity

import dk.mitador.gocook.datasource.model.ShelfLifeEntity

data class LexiconEntryFullEntity(
    val id: String,
    val title: String,
    val description: String,
    val image: String?,
    val shelfLife: List<ShelfLifeEntity>?,
    val shelfLifeText: String?,
    val suggestedRecipes: List<RecipeCategoryEntity>,
)
