/*
 * Shows a full-screen detail view for the item selected in the view model's state, with a pager
 * header over scrollable item content and a fixed close button at the bottom. ItemDetailScreen
 * collects UiState and maps navigation and page changes to callbacks. RecipeItemDetailUi sets
 * light status bar content while it is shown, and reports each page change back as an item id
 * through onSelectedItemChanged.
 */
package app.recipe.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.brirodor.labelButton
import app.layout.screenPadding
import com.google.accompanist.pager.rememberPagerState as rememberItemPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController as rememberSystemBarsController
import app.theme.ThemeLocals
import androidx.compose.foundation.verticalScroll as contentScroll
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.detail.RecipeItemDetailViewModel
import androidx.compose.foundation.rememberScrollState as rememberContentScroll

/**
 * Shared horizontal inset, used both for the related-recipes section and for the close bar.
 */
val contentPadding = 16.dp

@Composable
fun ItemDetailScreen(
    viewModel: RecipeItemDetailViewModel,
    navController: NavController
) {
    // Until the view model emits, the default UiState has no items, so the detail UI composes
    // nothing.
    val state by viewModel.uiState.collectAsState(UiState())

    RecipeItemDetailUi(
        selectedIndex = state.selectedIndex,
        itemDetails = state.items,
        onRecipeClicked = { id -> navController.navigate("recipe/$id") },
        onFavoriteClick = ::NoOpFavoriteClick,
        onSelectedItemChanged = { value -> viewModel.setItemId(value) },
        onCloseClick = { navController.popBackStack() }
    )
}

@Composable
fun RecipeItemDetailUi(
    selectedIndex: Int,
    itemDetails: List<ItemDetail>,
    onRecipeClicked: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    onSelectedItemChanged: (String) -> Unit,
    onCloseClick: () -> Unit,
) {
    // An index outside the list, including any index into an empty list, makes the whole screen
    // compose nothing rather than throw.
    val item = itemDetails.getOrNull(selectedIndex) ?: return

    // The selected index is only the pager's starting page; the remembered state ignores later
    // changes to selectedIndex, and paging is reported back instead.
    val pagerState = rememberItemPagerState(selectedIndex)

    val statusBarController = rememberSystemBarsController()
    // Keyed on the controller, so dark status bar content is turned off once on entry and restored
    // by the disposer when this composable leaves composition.
    DisposableEffect(statusBarController) {
        statusBarController.statusBarDarkContentEnabled = false
        RecipeItemDisposer(statusBarController)
    }

    // Report the id of the item on the current page whenever the page changes.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page as well as each later page change, so the view
        // model also learns the initial item; indexing assumes the pager's pages line up with
        // itemDetails.
        snapshotFlow { pagerState.currentPage }.collect { index ->
            onSelectedItemChanged(itemDetails[index].id)
        }
    }

    // Children are stacked, so the close bar declared after the content Column is drawn over its
    // bottom edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeLocals.colors.background.primary)
            .screenPadding()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ItemHeader(itemDetails, pagerState, onCloseClick)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .contentScroll(rememberContentScroll())
            ) {
                IngredientDetailItem(
                    item,
                    modifier = Modifier.background(ThemeLocals.colors.background.primary)
                )

                // The 140dp bottom padding lets the end of the related list scroll clear of the
                // overlaid close bar; without related recipes the section is omitted.
                if (item.relatedRecipes.isNotEmpty()) {
                    RelatedRecipes(
                        item.name,
                        item.relatedRecipes,
                        contentPadding,
                        onRecipeClicked,
                        onFavoriteClick,
                        modifier = Modifier.padding(top = 40.dp, bottom = 140.dp)
                    )
                }
            }
        }

        // Aligned to the bottom of the outer Box and given the surface colour, so it stays fixed
        // while the content scrolls underneath.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeLocals.colors.surface.primary)
                .padding(top = 8.dp, bottom = 40.dp)
                .padding(horizontal = contentPadding)
                .align(Alignment.BottomCenter)
        ) {
            labelButton(
                text = stringResource(R.string.item_info_close),
                onClick = onCloseClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

private fun NoOpFavoriteClick(id: String, name: String, isFavorite: Boolean) {
}
