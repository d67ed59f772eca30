/*
 * Collects the view model's entries and category name and passes them to a stateless content
 * composable. That composable receives the navigation actions as callbacks, so it can be shown
 * without a view model or a NavController.
 */
package dk.mitador.gocook.ui.lexicon.category_end

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.recipe.RecipeTopBar
import lexicon.category.LexiconInfo
import lexicon.category.LexiconItem

/**
 * The lexicon category without sub-categories: its title in the top bar and its entries below;
 * an entry opens its item detail.
 */
@Composable
internal fun LexiconCategoryEndLevelScreen(
    viewModel: LexiconCategoryEndLevelViewModel,
    navController: NavController,
) {
    // Each new value from either flow recomposes the screen.
    val items by viewModel.items.collectAsState()
    val title by viewModel.categoryName.collectAsState()

    // Back pops one screen, and pressing an entry navigates to the lexicon route with that entry's
    // id.
    LexiconCategoryEndLevelContent(
        items = items,
        parentCategory = title,
        onBackPressed = { navController.popBackStack() },
        onItemPressed = { navController.navigate("lexicon/$it") },
    )
}

@Composable
fun LexiconCategoryEndLevelContent(
    items: List<LexiconInfo>,
    parentCategory: String,
    onBackPressed: () -> Unit,
    onItemPressed: (String) -> Unit,
) {
    Column {
        RecipeTopBar(parentCategory, onBackPressed)
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each row is keyed by its entry's id, so ids must be unique within items; a null
            // contentType puts every row in the same content type.
            items(
                count = items.size,
                key = { idx -> items[idx].id },
                contentType = { null },
            ) { idx ->
                LexiconItem(items[idx], Modifier, onSelected = onItemPressed)
            }
        }
    }
}
