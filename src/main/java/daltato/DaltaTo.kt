/*
 * Renders a page of category rows under a top bar. Each row has a clickable title and a horizontal
 * strip of video cards. SchoolCategoryMidLevelScreen reads the page title and the category list
 * from the view model as Compose state. It passes them down through CategoryList into one
 * CategoryRow per category. Clicks flow back up as callbacks to the screen, which turns a video or
 * category click into a navigation route and a back press into popping the back stack.
 */
package daltato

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
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.recipes.moderation.CategoryInfo
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.school.category_mid.SchoolCategoryMidLevelViewModel
import androidx.compose.runtime.collectAsState as toComposeState
import app.theme.AppTheme
import app.ui.recipe.RecipeTopBar as CustomTopBar
import app.brirodor.VideoCard

@Composable
fun CategoryRow(
    category: CategoryLevelInfo,
    onRecipePressed: (String) -> Unit,
    onCategoryPressed: (CategoryInfo) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = 34.5.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .clickable {
                    // Passes the whole CategoryInfo rather than just its id, so the screen can
                    // choose the route from its hasChildren flag.
                    onCategoryPressed(category.category)
                }
        ) {
            Text(
                text = category.category.title,
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.title
            )

            // A weight of 1 takes all leftover row width, which pushes the arrow icon against the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = AppTheme.colors.icon.primary
            )
        }

        // Each video card is 85% of the screen width wide
        val configuration = LocalConfiguration.current
        // The value is computed once by remember without keys and then kept for this composition.
        // On a 400 dp wide screen, for example, it gives 340 dp cards.
        val maxWidth = remember { configuration.screenWidthDp * 0.85f }

        LazyRow(
            modifier = Modifier
                .padding(top = 14.5.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Shows one card per video in list order; an empty video list leaves the strip empty
            // but still shows the title row.
            items(category.videos) { video ->
                VideoCard(video, onRecipePressed, Modifier.width(maxWidth.dp))
            }
        }
    }
}


@Composable
fun CategoryList(
    categories: List<CategoryLevelInfo>,
    parentCategory: String,
    onBackPressed: () -> Unit,
    onRecipePressed: (String) -> Unit,
    onCategoryPressed: (CategoryInfo) -> Unit) {
    Column {
        CustomTopBar(parentCategory, onBackPressed)

        // The bottom padding lets the last row scroll clear of the screen's bottom edge.
        LazyColumn(contentPadding = PaddingValues(bottom = 34.5.dp)) {
            items(categories) { category ->
                CategoryRow(category, onRecipePressed, onCategoryPressed)
            }
        }
    }
}


@Composable
fun SchoolCategoryMidLevelScreen(
    viewModel: SchoolCategoryMidLevelViewModel,
    navController: NavController
) {
    // Collecting as state makes this screen recompose whenever the view model emits a new category
    // list.
    val categories = viewModel.categoryItems.toComposeState()

    val categoryName = viewModel.categoryTitle.toComposeState()

    CategoryList(categories.value, categoryName.value,
        onBackPressed = { navController.popBackStack() }, {
            // The string handed up by a video card becomes the path segment of the school route.
            navController.navigate("school/$it")
        }, {
            // A category with children opens another mid-level page for its id, so this screen can
            // nest; a category without children opens the end-level page.
            if(it.hasChildren) {
                navController.navigate("schoolCategoryMid/${it.categoryId}")
            } else {
                navController.navigate("schoolCategoryEnd/${it.categoryId}")
            }
        })
}
