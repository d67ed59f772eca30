/*
 * A Room database base class whose DAO accessors are implemented by Room. Each method returns the
 * DAO of its declared type.
 */
package dk.mitador.gocook.datasource

import androidx.room.RoomDatabase
import app.recipe.dao.PantryDao
import app.recipe.dao.RecipeDao
import app.recipe.dao.ShoppingDao
import app.recipe.dao.SuggestionDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun getRecipeDao(): RecipeDao

    abstract fun getLexiconDao(): PantryDao

    abstract fun getVideoDao(): ShoppingDao

    abstract fun getCategoryDao(): SuggestionDao

}
