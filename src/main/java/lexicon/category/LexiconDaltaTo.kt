/*
 * Renders a screen of lexicon categories, each with a tappable header above a sideways-scrolling
 * row of entry cards. CategoryMidLevelScreen collects items and categoryName from the view model
 * as state and hands them to CategoryList. CategoryList stacks a top bar over a lazy list of
 * CategoryLevel sections, and each section lays out LexiconItem cards. Taps travel back up as
 * callbacks: a card reports its entry id, and a header reports its CategoryInfo. The screen turns
 * both into navigation routes, and the composables keep no state of their own.
 */
package lexicon.category

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.recipes.moderation.CategoryInfo

import dk.mitador.gocook.R
import dk.mitador.gocook.ui.lexicon.category_mid.LexiconCategoryMidLevelViewModel

import app.brirodor.RecipeImage

import app.theme.ThemeLocals

import app.ui.recipe.RecipeTopBar

/**
 * With an empty list, only the top bar is shown.
 */
@Composable
fun CategoryList(
    categories: List<CategoryLevelInfo>,
    parentCategory: String,
    onBackPressed: () -> Unit,
    onItemPressed: (String) -> Unit,
    onCategoryPressed: (CategoryInfo) -> Unit
) {
    Column {
        // Top bar with title
        RecipeTopBar(
            parentCategory = parentCategory,
            onBackPressed = onBackPressed
        )

        // The 34.5dp bottom padding equals each section's top padding, so the last row has the
        // same gap below it as the sections have between them.
        LazyColumn(
            contentPadding = PaddingValues(bottom = 34.5.dp)
        ) {
            // No key is given, so list items are tracked by position.
            items(categories) { item ->
                CategoryLevel(item, onItemPressed, onCategoryPressed)
            }
        }
    }
}

@Composable
fun CategoryLevel(
    category: CategoryLevelInfo,
    onItemPressed: (String) -> Unit,
    onCategoryPressed: (CategoryInfo) -> Unit
) {
    // The top padding also applies to the first section, which separates it from the top bar.
    Column(modifier = Modifier.padding(top = 34.5.dp)) {
        // Category header
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .clickable { onCategoryPressed(category.category) }
        ) {
            Text(
                text = category.category.title,
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.displaySmall
            )
            // The weighted spacer takes the leftover width and pushes the icon to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = ThemeLocals.colors.icon.primary
            )
        }

        // Horizontal scrollable lexicon items
        LazyRow(
            modifier = Modifier.padding(top = 14.5.dp)
        ) {
            // The first card gets a 16dp start inset to line up with the header text. Every other
            // card gets 6dp on each side, so neighbouring cards sit 12dp apart (6 end + 6 start).
            itemsIndexed(category.entries) { index, item ->
                val modifier = if (index == 0) {
                    Modifier
                        .padding(start = 16.dp, end = 6.dp)
                } else {
                    Modifier
                        .padding(horizontal = 6.dp)
                }
                LexiconItem(item, modifier, onSelected = onItemPressed)
            }
        }
    }
}

@Composable
fun LexiconItem(
    lexiconInfo: LexiconInfo,
    modifier: Modifier,
    onSelected: (String) -> Unit
) {
    Column(
        modifier = modifier
            .requiredWidth(240.dp)
            .border(
                1.dp,
                ThemeLocals.colors.outline.secondary,
                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            .clickable { onSelected(lexiconInfo.id) }
    ) {
        Box {
            // A full-width square image makes a 240 by 240dp picture.
            RecipeImage(
                url = lexiconInfo.image,
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxWidth(1f)
            )
        }
        // Fixed 43dp title strip: the divider lines its top edge, and the title is centred
        // vertically with a 12dp start inset.
        Box(Modifier.height(43.dp).fillMaxWidth(1f)) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.TopCenter),
                color = ThemeLocals.colors.outline.secondary
            )
            Text(
                text = lexiconInfo.title,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .align(Alignment.CenterStart),
                color = ThemeLocals.colors.text.secondary,
                style = ThemeLocals.typography.displaySmall
            )
        }
    }
}

@Composable
fun CategoryMidLevelScreen(
    viewModel: LexiconCategoryMidLevelViewModel,
    navController: NavController
) {
    // Each new value read through these delegates recomposes the list and the top bar title.
    val categories by viewModel.items.collectAsState()
    val categoryName by viewModel.categoryName.collectAsState()

    CategoryList(
        categories = categories,
        parentCategory = categoryName,
        onBackPressed = { navController.popBackStack() },
        onItemPressed = { lexiconId ->
            navController.navigate("lexicon/$lexiconId")
        },
        onCategoryPressed = { category ->
            if (category.hasChildren) {
                // Categories with children open another mid-level screen, and the rest open an
                // end-level screen. For example, id 7 with children gives "lexiconCategoryMid/7".
                navController.navigate("lexiconCategoryMid/${category.categoryId}")
            } else {
                navController.navigate("lexiconCategoryEnd/${category.categoryId}")
            }
        }
    )
}
