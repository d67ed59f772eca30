/*
 * Renders a category's recipes as a list under a top bar. The screen collects the view model's
 * recipe list and category name as Compose state and passes them to a stateless content
 * composable. It turns that composable's callbacks into back navigation, navigation to a recipe
 * route and a favorite write launched in the view model's coroutine scope. Because the content
 * takes no view model, it can be driven by plain lists and lambdas.
 */
package ui.recipes.categoryend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.brirodor.RecipeCard
import app.brirodor.RecipeInfo
import app.ui.recipe.RecipeTopBar
import dk.mitador.gocook.ui.recipes.category_end.RecipesCategoryEndLevelViewModel
import androidx.navigation.NavController as k_2
import kotlinx.coroutines.launch

@Composable
fun CategoryEndLevelScreen(
    viewModel: RecipesCategoryEndLevelViewModel,
    navController: k_2,
) {
    val recipes by viewModel.recipes.collectAsState()
    val title by viewModel.categoryName.collectAsState()

    CategoryEndLevelContent(
        recipes = recipes,
        parentCategory = title,
        onBackPressed = { navController.popBackStack() },
        onRecipePressed = { navController.navigate("recipe/$it") },
        onFavoriteClick = { id, name, fav ->
            viewModel.viewModelScope.launch {
                // This runs in viewModelScope, so the write is cancelled when the view model is
                // cleared, not when this composable leaves composition.
                viewModel.favoriteDao.setFavorite(id, name, fav)
            }
        },
    )
}

@Composable
fun CategoryEndLevelContent(
    recipes: List<RecipeInfo>,
    parentCategory: String,
    onBackPressed: () -> Unit,
    onRecipePressed: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit
) {
    Column {
        RecipeTopBar(parentCategory, onBackPressed)
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(
                count = recipes.size,
                key = { idx -> recipes[idx].id },
                contentType = { null },
            ) { idx ->
                val recipe = recipes[idx]
                RecipeCard(
                    recipe = recipe,
                    onRecipePressed = onRecipePressed,
                    onFavoriteClick = onFavoriteClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
