/*
 * Declares the lexicon end-level categoryId route argument as a string.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val LexiconCategoryEndIdArgumentConfig: (NavArgumentBuilder.() -> Unit) = {
    type = NavType.StringType
}
