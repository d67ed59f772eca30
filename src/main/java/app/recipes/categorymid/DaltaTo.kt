/*
 * Renders a mid-level category screen: a top bar with the parent title, then a vertical list where
 * each category shows a clickable header over a horizontal row of recipe cards. CategoryMidRoute
 * reads the items and title from the view model's state flows and builds callbacks for
 * CategoryScreen, which hands them to each CategoryLevel. Each level collects its own recipe flow
 * separately. Pressing a category header navigates to another mid-level route when it has
 * children, otherwise to the end route. Favorite toggles are written through the view model's
 * favoriteDao in its scope.
 */
package app.recipes.categorymid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.brirodor.RecipeCard
import app.recipes.moderation.CategoryInfo
import app.theme.ThemeLocals
import app.theme.Typography
import app.ui.recipe.RecipeTopBar
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.recipes.category_mid.RecipesCategoryMidLevelViewModel
import kotlinx.coroutines.launch

@Composable
fun CategoryScreen(
        categories: List<CategoryLevelInfo>,
        parentCategory: String,
        onBackPressed: () -> Unit,
        onRecipePressed: (String) -> Unit,
        onFavoriteClick: ((recipeId: String, recipeName: String, favorite: Boolean) -> Unit),
        onCategoryPressed: (CategoryInfo) -> Unit
) {
    Column {
        RecipeTopBar(parentCategory, onBackPressed)
        LazyColumn(
                contentPadding = PaddingValues(
                        bottom = 34.5.dp,
                ),

        ) {
            // Rows are addressed by index with no key, so a category's slot is identified only by
            // its position in the list.
            items(categories.size, contentType = { null }) { i ->
                CategoryLevel(categories[i], onRecipePressed, onFavoriteClick, onCategoryPressed)
            }
        }
    }
}

@Composable
fun CategoryLevel(
        category: CategoryLevelInfo,
        onRecipePressed: (String) -> Unit,
        onFavoriteClick: ((recipeId: String, recipeName: String, favorite: Boolean) -> Unit),
        onCategoryPressed: (CategoryInfo) -> Unit
) {
    Column (
            modifier = Modifier.padding(
                    top = 34.5.dp,
            )
    ) {
        // The whole header row is the tap target, including the spacer, so a tap anywhere across
        // the width opens the category.
        Row (
                modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                ).clickable { onCategoryPressed(category.category) }
        ) {
            Text(
                    text = category.category.title,
                    color = ThemeLocals.colors.text.primary,
                    style = Typography.displaySmall,
            )
            Spacer(Modifier.weight(1f))
            Icon(painterResource(R.drawable.ic_arrow_right), contentDescription = null, tint = ThemeLocals.colors.icon.primary)
        }

        val windowInfo = LocalConfiguration.current
        // Computed once while this level stays in composition; a 400dp-wide screen gives 340dp
        // cards, so part of the next card shows at the edge.
        val cardWidth = remember {
            windowInfo.screenWidthDp * 0.85f
        }
        // Shows an empty row until the flow emits its first list.
        val recipes by category.recipes.collectAsState(listOf())
        LazyRow (
            modifier = Modifier.padding(
                top = 14.5.dp,
            ),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                )
        ) {
            // Recipe ids are used as item keys, so they must be unique within one row.
            items(recipes.size, key = {
                recipes[it].id
            }, contentType = {
                null
            }) { i ->
                RecipeCard(
                    recipe = recipes[i],
                    onRecipePressed,
                    onFavoriteClick,
                    modifier = Modifier.width(cardWidth.dp)
                )
            }
        }
    }
}

@Composable
fun CategoryMidRoute(viewModel: RecipesCategoryMidLevelViewModel, navController: NavController) {
    val items = viewModel.items.collectAsState().value
    val parentCategory = viewModel.title.collectAsState().value
    // The favorite write runs in viewModelScope, so it is not cancelled when this composable
    // leaves composition. A category with children opens this same mid-level route again for that
    // category; one without children goes to the end-level route.
    CategoryScreen(items, parentCategory, { navController.popBackStack() }, onRecipePressed = {navController.navigate("recipe/${it}")}, {recipeId, recipeName, favorite-> viewModel.viewModelScope.launch { viewModel.favoriteDao.setFavorite(recipeId, recipeName, favorite)} }, onCategoryPressed = {
        if (it.hasChildren)
            navController.navigate("recipeCategoryMid/${it.categoryId}")
        else
            navController.navigate("recipeCategoryEnd/${it.categoryId}")
    })
}

/**
 * Builds one list of 62 characters: 26 lowercase letters, 26 uppercase letters and 10 digits, in
 * that order.
 */
private val characterRanges = ('a'..'z') + ('A'..'Z') + ('0'..'9')
