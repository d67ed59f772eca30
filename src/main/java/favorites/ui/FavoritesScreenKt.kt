/*
 * Renders a screen listing favorite recipes. FavoritesScreen collects the view model's favorites
 * flow into Compose state and hands it, with navigation and persistence callbacks, to
 * FavoritesContent. FavoritesContent shows a top bar and a title, then either a centered
 * empty-state placeholder or a lazy list of recipe cards. Toggling a favorite launches a coroutine
 * that writes through the view model's favoriteDao, and the shown list changes when the favorites
 * flow emits again.
 */
package favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.brirodor.RecipeCard
import app.brirodor.RecipeInfo
import app.theme.ThemeLocals
import app.ui.recipe.RecipeTopBar
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.my_page.favorites.FavoritesViewModel
import kotlinx.coroutines.launch

@Composable
fun EmptyFavoritesState(){

    // Fills the space the caller leaves so the inner box can center the image and message within
    // it.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ){
        Box(
            modifier = Modifier.align(Alignment.Center)
        ){
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {

                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.placeholder_no_results),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(270.dp)
                )

                Text(
                    text = stringResource(R.string.favorites_no_favorites),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = ThemeLocals.colors.text.primary,
                    style = ThemeLocals.typography.headlineLarge,
                    textAlign = TextAlign.Center
                )

            }
        }

    }

}
@Composable
fun FavoritesScreen(viewModel: FavoritesViewModel, navController: NavController){
    // Property delegation recomposes this screen each time the favorites flow emits a new list.
    val recipes by viewModel.favorites.collectAsState()
    FavoritesContent(
        recipes=recipes,
        onBackPressed ={ navController.popBackStack() },
        onRecipePressed={ navController.navigate("recipe/$it")},
        onFavoriteClick = { id,name,isFav ->
            viewModel.viewModelScope.launch {
                viewModel.favoriteDao.setFavorite(id, name, isFav)
            }
        }
    )
}
@Composable
fun FavoritesContent(
    recipes:List<RecipeInfo>,
    onBackPressed:()->Unit,
    onRecipePressed:(String)->Unit,
    onFavoriteClick:(String,String,Boolean)->Unit
){

    Column(
        modifier = Modifier
    ) {

        RecipeTopBar(stringResource(R.string.favorites_back),onBackPressed)

        Text(
            text = stringResource(R.string.favorites_favorite_recipes_lable),
            modifier = Modifier.padding(top = 34.5.dp, bottom = 14.5.dp, start = 16.dp, end = 16.dp),
            color = ThemeLocals.colors.text.primary,
            style = ThemeLocals.typography.displaySmall
        )

        // An empty list shows the placeholder instead of an empty LazyColumn.
        if(recipes.isEmpty()) {
            EmptyFavoritesState()
        } else {
            LazyColumn(
                contentPadding = PaddingValues(16.dp,16.dp,24.dp,2.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ){
                items(
                    items=recipes,
                    key = {it.id},
                    contentType = {null}
                ){ recipe->
                    RecipeCard(
                        recipe=recipe,
                        onRecipePressed = onRecipePressed,
                        onFavoriteClick = onFavoriteClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

    }

}
