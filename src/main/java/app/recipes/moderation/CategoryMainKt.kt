/*
 * Builds a category browsing screen that switches between a recipes section and a lexicon section.
 * CategoryMainScreen collects the view model's flows into Compose state and picks which chip list
 * to show from the selected segment. It passes everything to CategoryMainContent, whose callbacks
 * either write back to the view model or navigate by route string. CategoryMainContent has no
 * state of its own: it draws a header, a two-way segment toggle, a scrolling body and a search
 * button over the bottom edge. CategorySection and CategoryItem are the shared pieces for a titled
 * horizontal row and one bordered chip; the opt-in covers FlowRow.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package app.recipes.moderation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.foundation.layout.FlowRow
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.recipes.category_main.RecipesCategoryMainViewModel
import app.brirodor.RecipeList
import app.brirodor.SearchBar as SearchButton
import app.brirodor.selectableChip as labelButton
import app.theme.ThemeLocals.LocalColors
import app.theme.ThemeLocals.LocalTypography

@Composable
fun CategoryMainScreen(
    viewModel: RecipesCategoryMainViewModel,
    navController: NavController
) {
    // The segment is both collected here and assigned through `.value` in onSelectedSection, so a
    // tap on the toggle writes the flow and this state triggers recomposition with the other
    // section.
    val selectedSegment = viewModel.selectedSegment.collectAsState()
    val categories = viewModel.categories.collectAsState()
    val featuredRecipes = viewModel.featuredRecipes.collectAsState()
    // These two flows are given empty content as the initial value, so the body can draw before
    // the first emission arrives.
    val recipeCategories = viewModel.recipeCategories.collectAsState(initial = ModeratedRecipeContent())
    val lexiconEntries = viewModel.lexiconEntries.collectAsState(initial = ModeratedLexiconContent())

    // Any segment other than RECIPES falls to the else branch, so the lexicon side fills its chips
    // from featuredRecipes.
    val data = if (selectedSegment.value == SectionType.RECIPES) {
        categories.value
    } else {
        featuredRecipes.value
    }

    // The callbacks read selectedSegment.value when they run, not when they are created, so a
    // route always reflects the segment shown at the time of the tap.
    CategoryMainContent(
        data,
        recipeCategories.value,
        lexiconEntries.value,
        selectedSegment.value,
        onSelectedSection = { sectionType ->
            viewModel.selectedSegment.value = sectionType
        },
        onPressed = { category ->
            val isRecipes = selectedSegment.value == SectionType.RECIPES
            val catId = category.categoryId
            if (isRecipes) {
                // hasChildren picks the route: for example, a recipe category "42" with children
                // goes to "recipeCategoryMid/42", and one without children goes to
                // "recipeCategoryEnd/42".
                if (category.hasChildren) {
                    navController.navigate("recipeCategoryMid/$catId")
                } else {
                    navController.navigate("recipeCategoryEnd/$catId")
                }
            } else {    // SectionType.LEXICON
                // This follows the same Mid/End split as the recipes branch, but under the lexicon
                // route prefixes.
                if (category.hasChildren) {
                    navController.navigate("lexiconCategoryMid/$catId")
                } else {
                    navController.navigate("lexiconCategoryEnd/$catId")
                }
            }
        },
        onRecipeSelected = { recipeId ->
            navController.navigate("recipe/$recipeId")
        },
        onFavoriteClick = { recipeId, recipeTitle, isFavorite ->
            viewModel.setFavorite(
                recipeId,
                recipeTitle,
                isFavorite
            )
        },
        onIngredientSelected = { lexiconId ->
            navController.navigate("lexicon/$lexiconId")
        },
        onSearch = {
            if (selectedSegment.value == SectionType.RECIPES) {
                // The current segment is passed as the route argument, so the search screen opens
                // in the matching context.
                navController.navigate("contextSearch/RECIPE")
            } else {
                navController.navigate("contextSearch/LEXICON")
            }
        }
    )
}

@Composable
fun CategoryMainContent(
    categories: List<CategoryInfo>,
    recipes: ModeratedRecipeContent,
    lexicon: ModeratedLexiconContent,
    sectionType: SectionType,
    onSelectedSection: (sectionType: SectionType) -> Unit,
    onPressed: (category: CategoryInfo) -> Unit,
    onRecipeSelected: (recipeId: String) -> Unit,
    onFavoriteClick: (recipeId: String, recipeTitle: String, isFavorite: Boolean) -> Unit,
    onIngredientSelected: (ingredientId: String) -> Unit,
    onSearch: () -> Unit
) {
    // The outer column stacks the header, the segment toggle and then the body, and the body takes
    // the rest of the height.
    Column(
        modifier = Modifier
    ) {
        // Header area that also pads for the system bars
        Spacer(
            modifier = Modifier
                .background(LocalColors.current.background.secondary)
                .fillMaxWidth()
                .height(47.dp)
                .windowInsetsPadding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                )
        )

        Column(
            modifier = Modifier
        ) {
            Divider(
                modifier = Modifier.fillMaxWidth().height(1.dp),
                color = LocalColors.current.background.primary
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalColors.current.background.secondary)
            ) {
                // Both toggle buttons have weight 0.5, so they split the width left after the 1dp
                // divider evenly. `selected` is derived from sectionType rather than stored, so
                // the highlight follows the caller's state.
                labelButton(
                    modifier = Modifier
                        .weight(0.5f),
                    label = stringResource(R.string.recipe_categories_recipes),
                    selected = sectionType == SectionType.RECIPES,
                    onSelect = {
                        onSelectedSection(SectionType.RECIPES)
                    }
                )
                // IntrinsicSize.Max gives this vertical divider the height of the tallest button
                // in the row.
                Divider(
                    modifier = Modifier.height(IntrinsicSize.Max).width(1.dp),
                    color = LocalColors.current.background.secondary
                )
                labelButton(
                    modifier = Modifier
                        .weight(0.5f),
                    label = stringResource(R.string.recipe_categories_lexicon),
                    selected = sectionType == SectionType.LEXICON,
                    onSelect = {
                        onSelectedSection(SectionType.LEXICON)
                    }
                )
            }

            Divider(
                modifier = Modifier.fillMaxWidth().height(1.dp),
                color = LocalColors.current.background.secondary
            )
        }

        // The box overlays two children. The scrolling column fills it, and the search button is
        // declared after the column, so it draws on top at the bottom centre.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 8.dp)
        ) {
            // Only this inner column scrolls, so the header and toggle above stay fixed.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // The heading text follows the segment, just as the chip list passed in as
                // categories does.
                val lookupTitle = if (sectionType == SectionType.RECIPES) {
                    stringResource(R.string.recipe_lookup_recipes)
                } else {
                    stringResource(R.string.recipe_lookup_lexicon)
                }
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 8.dp),
                    text = lookupTitle,
                    color = LocalColors.current.text.body,
                    style = LocalTypography.current.title
                )

                // FlowRow wraps the chips onto as many lines as needed. Each chip hands its whole
                // CategoryInfo back to onPressed, which chooses the route.
                FlowRow(modifier = Modifier.padding(12.dp)) {
                    categories.forEach { category ->
                        CategoryItem(
                            category = category,
                            onPressed = onPressed
                        )
                    }
                }

                // The recipes body shows the optional selected list first, then one list per
                // section, all spaced 34dp apart.
                if (sectionType == SectionType.RECIPES) {
                    Column(
                        modifier = Modifier
                            .background(LocalColors.current.surface.primary)
                            .padding(vertical = 40.dp),
                        verticalArrangement = Arrangement.spacedBy(34.dp)
                    ) {
                        // When `selected` is null, this list and its header are skipped entirely.
                        recipes.selected?.let { current ->
                            RecipeList(
                                recipes = current.recipes,
                                onRecipeSelected = onRecipeSelected,
                                onFavoriteClick = onFavoriteClick,
                                header = {
                                    Text(text = stringResource(R.string.recipes_main_selected_recipes))
                                }
                            )
                        }
                        // A section with a null title still gets a header, with empty text.
                        recipes.sections.forEach { section ->
                            RecipeList(
                                recipes = section.recipes,
                                onRecipeSelected = onRecipeSelected,
                                onFavoriteClick = onFavoriteClick,
                                header = {
                                    Text(text = section.title.orEmpty())
                                }
                            )
                        }
                    }
                } else {    // SectionType.LEXICON
                    Column(
                        modifier = Modifier
                            .background(LocalColors.current.surface.primary)
                            .padding(vertical = 40.dp),
                        verticalArrangement = Arrangement.spacedBy(34.dp)
                    ) {
                        // Lexicon entries are rebuilt as CategoryInfo so the same chip can draw
                        // them. A tap passes the id through onIngredientSelected, for example an
                        // id of "7" navigates to "lexicon/7".
                        CategorySection(
                            title = stringResource(R.string.recipes_main_selected_lexicon),
                            lexicons = lexicon.lexicon.map { CategoryInfo(it.id, it.title, false) },
                            onLexiconClick = onIngredientSelected
                        )
                    }
                }

                // This leaves 40dp of extra space at the end of the scrolling content.
                Spacer(modifier = Modifier.height(40.dp))
            }

            // The search button sits outside the scrolling column, so it stays in place while the
            // content scrolls.
            SearchButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                onSearch = onSearch
            )
        }
    }
}

/**
 * Draws a titled, horizontally scrolling row of chips, and turns each chip tap into a call that
 * carries only the category id.
 */
@Composable
fun CategorySection(
    title: String,
    lexicons: List<CategoryInfo>,
    onLexiconClick: (categoryId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {

        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = title,
            color = LocalColors.current.text.body,
            style = LocalTypography.current.headlineLarge
        )

        Spacer(modifier = Modifier.height(12.dp))

        // LazyRow composes only the chips in view. contentPadding insets the first and last chips
        // by 16dp while letting the row scroll out to both edges.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // This adapts CategoryItem's callback, which takes a whole category, to
            // onLexiconClick, which takes only its categoryId.
            items(lexicons) { category ->
                CategoryItem(
                    category = category,

                    onPressed = {
                        onLexiconClick(category.categoryId)
                    }
                )
            }
        }
    }
}

/**
 * Draws one category as a pill-shaped, clickable label. The first 4dp padding sits outside the
 * border and spaces chips apart; the second padding sits inside the border around the text.
 * RoundedCornerShape(100) is in percent, so the ends are fully round.
 */
@Composable
fun CategoryItem(
    category: CategoryInfo,
    onPressed: (category: CategoryInfo) -> Unit
) {
    val title = category.title

    Text(
        modifier = Modifier
            .padding(4.dp)
            .border(2.dp, LocalColors.current.outline.accent, RoundedCornerShape(100))
            .padding(horizontal = 10.dp, vertical = 6.dp)
            .clickable {
                // The chip returns the whole category rather than just its id, so the caller can
                // check fields such as hasChildren.
                onPressed(category)
            },
        text = title,
        color = LocalColors.current.text.body,
        style = LocalTypography.current.button
    )
}
