/*
 * Shows one recipe's overview and turns its user events into navigation, analytics calls, view
 * model updates and a share intent. RecipeOverviewScreen collects the view model's recipe and
 * sheet state and passes them down with callbacks to RecipeOverviewSheet. That function wraps
 * RecipeOverviewContent in a modal bottom sheet, whose body is picked by the current Sheet value.
 * A section button first stores the chosen Sheet through onSheetChanged and then shows the sheet,
 * so the view model's sheet flow decides what the sheet displays. RecipeOverviewContent lays a
 * scrolling body under a header that collapses as the body scrolls, with a toolbar above it.
 */
package app.recipe.overview
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.brirodor.VideoCard
import app.brirodor.labelButton
import com.google.accompanist.systemuicontroller.SystemUiController
import androidx.lifecycle.viewModelScope
import app.recipe.overview.showPortionSheet as PortionSheet
import app.recipe.overview.ToolsSection as ToolsSheet

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.recipes.overview.RecipeOverviewViewModel
import app.recipe.overview.PortionLabel
import app.brirodor.IngredientGroup
import app.brirodor.VideoInfo
import app.brirodor.RecipeInfo
import app.brirodor.Ingredient
import app.brirodor.RecipeOverview as InstructionsSheet
import app.theme.AppTheme
import app.theme.nonScaledSp
import com.google.accompanist.systemuicontroller.rememberSystemUiController as rememberSystemBarsController
import analytics.AnalyticsLocal.analyticsLocal as LocalAnalyticsLocal
import analytics.AnalyticsTracker
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Horizontal inset shared by the section buttons, the ingredients, the video block and the pinned
 * step-by-step button.
 */
val ScreenPadding = 16.dp

private val sampleData = kotlin.run {
    val portions  = listOf(Portion2("2 persons", 1L), Portion2("4 persons", 2L), Portion2("6 persons", 3L))
    val tools = List(5) { Tool("Knife", "https://media.example/tools/knife.jpg") }
    val ingredientGroups = List(3) {
        IngredientGroup("Toamtsalsa", List(10) {
            Ingredient("a", "Apple", "2 apples", "")
        })
    }
    val videos = List(5) {
        VideoInfo("a", "My Recipe", "Recipe", 300f, "https://media.example/recipes/recipe-800px.jpg")
    }

    val recipes = List(5) { RecipeInfo(UUID.randomUUID().toString(), "Medium", "My Recipe", 45, "https://media.example/recipes/recipe-800px.jpg", "Main", false)
    }

    val nutrition = List(6) {
        NutritionalInfo.MacroItem(PortionLabel("Energi"), "1876 kJ / 448 kcal")
    }
}

@Composable
internal fun RecipeOverviewScreen(
    viewModel: RecipeOverviewViewModel,
    navController: NavController
) {
    // Until combinedState emits, the screen renders an empty Recipe(), so every field read below
    // must have a usable default.
    val recipe = viewModel.combinedState.collectAsState(Recipe())
    val context = LocalContext.current
    val analyticsTracker = LocalAnalyticsLocal.current
    // Collected without an initial value and written back through viewModel.sheet.value in
    // onSheetChanged, so the view model owns which sheet body is chosen.
    val sheet = viewModel.sheet.collectAsState()
    val sheetValue = sheet.value

    // The portion callback emits the id on the view model's scope and looks up the portion name at
    // once; first throws NoSuchElementException if no portion in recipeEntity has that id, so ids
    // must come from that entity. The ingredients route for recipe "r1", portion 2 and item "a" is
    // "recipe/r1/ingredients?portionId=2&itemId=a".
    RecipeOverviewSheet(
        recipe = recipe.value,
        sheet = sheetValue,
        analytics = analyticsTracker,
        onBack = { navController.popBackStack() },
        onNoteChanged = { recipeId, title, isFavorite ->
            viewModel.toggleFavorite(recipeId, title, isFavorite)
        },
        onTitleChanged = {portionId ->
            viewModel.viewModelScope.launch { viewModel.recipeIdFlow.emit(portionId) }
            // Get portion name for analytics
            val recipeEntity = viewModel.recipeEntity
            val portionName = recipeEntity.portions.first { it.recipePortion.id == portionId }.recipePortion.text
            analyticsTracker.trackChangeSize(recipeEntity.recipe.id, recipeEntity.recipe.title, portionName)
        },
        onIngredientsChanged = { ingredientId ->
            navController.navigate("recipe/${recipe.value.id}/ingredients?portionId=${recipe.value.selectedPortion.id}&itemId=${ingredientId}")
        },
        onAction = {
            analyticsTracker.trackViewSummary(recipe.value.id, recipe.value.headerInfo.title)
            navController.navigate("recipe/${recipe.value.id}/steps?portionId=${recipe.value.selectedPortion.id}") },
        onIngredientAction = {
            navController.navigate("recipe/${it}")
        },
        onTabSelected = {
            navController.navigate("school/$it")
        },
        onShare = {

            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, recipe.value.headerInfo.title)
                // Each group becomes its header, then one "* amount" line per ingredient, then a
                // newline; groups are joined with "\n", so "Sauce" with "2 apples" and "1 onion"
                // gives "Sauce\n* 2 apples\n* 1 onion\n" and a blank line before the next group.
                val text = it.map { "${it.header}\n" + it.ingredientAmounts.map { "* ${it.amount}" }.joinToString("\n") + "\n"}.joinToString("\n")
                // The shared text is the title line, the image value line, a blank line, then the
                // ingredient text built above.
                putExtra(Intent.EXTRA_TEXT, "${recipe.value.headerInfo.title}\n${recipe.value.headerInfo.image}\n\n$text")
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, null)
            context.startActivity(shareIntent)
        },
        onSheetChanged = {
            viewModel.sheet.value = it
        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RecipeOverviewSheet(
    recipe: Recipe,
    sheet: Sheet,
    analytics: AnalyticsTracker,
    onBack: () -> Unit,
    onNoteChanged: (recipeId: String, recipeTitle: String, isFavorite: Boolean) -> Unit,
    onTitleChanged: (Long) -> Unit,
    onIngredientsChanged: (String) -> Unit,
    onAction: () -> Unit,
    onIngredientAction: (String) -> Unit,
    onTabSelected: (String) -> Unit,
    onShare: (List<IngredientGroup>) -> Unit,
    onSheetChanged: (Sheet) -> Unit,
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val systemBars = rememberSystemBarsController()

    // Nothing is set when the effect starts; only on leaving the composition, or when the
    // controller instance changes, is dark system bar content switched back on.
    DisposableEffect(systemBars) {
        onDispose {
            systemBars.systemBarsDarkContentEnabled = true
        }
    }

    // Back closes the sheet while it is shown
    BackHandler(sheetState.isVisible) {
        coroutineScope.launch { sheetState.hide() }
    }

    // The sheet starts hidden; it is opened only from onSectionSelected below and closed by each
    // body's close callback or by back.
    ModalBottomSheetLayout (
        sheetContent = {
            when (sheet) {
                // Choosing a portion reports the id first and then hides the sheet; the second
                // callback only hides it.
                Sheet.Portion -> PortionSheet(
                    recipe.selectedPortion.id,
                    recipe.availablePortions,
                    { portionId ->
                        onTitleChanged(portionId)
                        // The hide runs in a coroutine because the sheet state's hide and show
                        // suspend while the sheet animates.
                        coroutineScope.launch { sheetState.hide() }
                    },
                    { coroutineScope.launch { sheetState.hide() } }
                )

                // Fed from the selected portion, so after a portion change the instructions follow
                // that portion's steps and ingredients; video clicks use the same "school/" route
                // as elsewhere.
                Sheet.Instructions -> InstructionsSheet(
                    recipe.headerInfo.title,
                    recipe.selectedPortion.text,
                    recipe.selectedPortion.steps,
                    recipe.selectedPortion.ingredients,
                    onVideoClick = onTabSelected,
                    onClose = { coroutineScope.launch { sheetState.hide() } }
                )

                // The tools list also comes from the selected portion.
                Sheet.Tools -> ToolsSheet(
                    recipe.headerInfo.title,
                    recipe.selectedPortion.tools,
                    { coroutineScope.launch { sheetState.hide() } }
                )

                else -> {}
            }
        },
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
        content = {
            Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.navigationBars)) {
                // onSectionSelected stores the Sheet before calling show, so the when above has
                // recomposed with the new body by the time the sheet animates in.
                RecipeOverviewContent(
                    recipe = recipe,
                    scrollState = scrollState,
                    systemBars = systemBars,
                    density = density,
                    analytics = analytics,
                    onBack = onBack,
                    onNoteChanged = onNoteChanged,
                    onShare = onShare,
                    onIngredientsChanged = onIngredientsChanged,
                    onIngredientAction = onIngredientAction,
                    onTabSelected = onTabSelected,
                    onAction = onAction,
                    onSectionSelected = { section ->
                        onSheetChanged(section)
                        coroutineScope.launch { sheetState.show() }
                    }
                )
            }
        }
    )
}

@Composable
internal fun OutlinedActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // RoundedCornerShape(100) is a percentage, so the corners take the full half height and the
    // button is pill shaped.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(100),
        border = BorderStroke(2.dp, AppTheme.colors.border.primary),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = AppTheme.colors.text.primary
        ),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
    ) {
        // The text size is the theme button size cut to a whole number before nonScaledSp, so 14.5
        // becomes 14.
        val style = AppTheme.typography.button
        Text(
            text = text,
            fontSize = style.fontSize.value.toInt().nonScaledSp,
            style = style
        )
    }
}

@Composable
private fun RecipeOverviewSections(onSectionSelected: (Sheet) -> Unit, modifier: Modifier = Modifier) {
    // The three buttons each take weight 1f, so they split the row width equally after the two
    // 12.dp gaps.
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Portion
        OutlinedActionButton(stringResource(R.string.recipe_overview_section_portion), modifier = Modifier.weight(1f), onClick = {
            onSectionSelected(Sheet.Portion)
        })
        // Instructions sits between Portion and Tools; each button only passes its Sheet value up,
        // and the caller stores it and shows the sheet.
        OutlinedActionButton(stringResource(R.string.recipe_overview_section_instructions), modifier = Modifier.weight(1f), onClick = {
            onSectionSelected(Sheet.Instructions)
        })

        // Tools
        OutlinedActionButton(stringResource(R.string.recipe_overview_section_tools), modifier = Modifier.weight(1f), onClick = {
            onSectionSelected(Sheet.Tools)
        })
    }
}

/**
 * The overview's body, read from the compiled content lambda of the same name (kept in
 * RecipeOverviewContent.kt): a scrolling column (header spacer, section buttons, ingredients, the
 * recipe video, the video and recipe rows with nutrition), the step-by-step button pinned at the
 * bottom, then the header image and the toolbar drawn over them and moved with the scroll.
 */
@Composable
fun RecipeOverviewContent(
    recipe: Recipe,
    scrollState: ScrollState,
    systemBars: SystemUiController,
    density: Density,
    analytics: AnalyticsTracker,
    onBack: () -> Unit,
    onNoteChanged: (recipeId: String, recipeTitle: String, isFavorite: Boolean) -> Unit,
    onShare: (List<IngredientGroup>) -> Unit,
    onIngredientsChanged: (String) -> Unit,
    onIngredientAction: (String) -> Unit,
    onTabSelected: (String) -> Unit,
    onAction: () -> Unit,
    onSectionSelected: (Sheet) -> Unit,
) = BoxWithConstraints {
    // Header height in pixels, derived from the available width: 360.dp at density 3 is 1080 px,
    // and 1080 / 1.44 = 750 px.
    val headerHeight = remember(maxWidth) { with(density) { maxWidth.toPx() } / 1.44f }
    // The measured height of the header, which the spacer at the top of the column keeps free.
    val imageHeight = remember { mutableStateOf(0) }
    // Used twice: as the gap under the section buttons and as the bottom padding of the pinned
    // step-by-step button.
    val bottomSpacing = 40.dp

    // Drawn first in the box, so the pinned button, the header and the toolbar below all draw over
    // it.
    Column(
        Modifier.fillMaxSize()
            .background(AppTheme.colors.surface.page, RectangleShape)
            .verticalScroll(scrollState)
    ) {
        // Height is 0 until HeaderTitles has been measured, so on the first frame the buttons
        // start at the top; afterwards this reserves the header's measured height so content
        // begins below the header.
        Spacer(Modifier.height(with(density) { imageHeight.value.toDp() }))
        RecipeOverviewSections(onSectionSelected, Modifier.padding(top = 32.dp).padding(horizontal = ScreenPadding))
        Spacer(Modifier.height(bottomSpacing))
        // The ingredient callback gets a nullable id; only a non-null id is passed to
        // onIngredientsChanged and null taps are dropped.
        IngredientsSection(
            recipe.selectedPortion.text,
            recipe.selectedPortion.ingredients,
            onShare,
            { it?.let(onIngredientsChanged) },
            Modifier.padding(horizontal = ScreenPadding)
        )
        // The heading, the card and the 42.dp gap above them appear only when the recipe has a
        // video; without one, the 48.dp spacer follows the ingredients directly.
        recipe.recipeVideo?.let { video ->
            Spacer(Modifier.height(42.dp))
            Column(Modifier.padding(horizontal = ScreenPadding)) {
                Text(
                    stringResource(R.string.recipe_overview_recipe_video),
                    Modifier.fillMaxWidth().padding(bottom = 14.5.dp),
                    color = AppTheme.colors.text.heading,
                    style = AppTheme.typography.title
                )
                // Video taps go to onTabSelected, which navigates to "school/" plus the value the
                // card passes.
                VideoCard(video, onTabSelected)
            }
        }
        // Fixed gap before the video and recipe rows, whether or not the recipe video block was
        // shown.
        Spacer(Modifier.height(48.dp))
        // The 140.dp bottom padding sits inside the section background, so the column ends with
        // that much empty section colour, room under the pinned button.
        showVideoSections(
            recipe.cookschoolVideos,
            recipe.inspirationRecipes,
            recipe.nutritionalInfo,
            onIngredientAction,
            onNoteChanged,
            onTabSelected,
            Modifier.background(AppTheme.colors.surface.section, RectangleShape).padding(bottom = 140.dp)
        )
    }

    // Step-by-step button pinned to the bottom, over the scrolling column.
    Box(
        Modifier.fillMaxWidth()
            .background(AppTheme.colors.accent.primary, RectangleShape)
            .padding(top = 8.dp, bottom = bottomSpacing)
            .padding(horizontal = ScreenPadding)
            .align(Alignment.BottomCenter)
    ) {
        // onAction records the summary view in analytics and then navigates to the steps route for
        // the selected portion.
        labelButton(stringResource(R.string.recipe_overview_button_step_by_step), onAction, Modifier.fillMaxWidth())
    }

    // 0 with the header fully shown, 1 once it has scrolled away.
    val scrollProgress = remember(headerHeight) { derivedStateOf { (scrollState.value / headerHeight).coerceIn(0f, 1f) } }

    // Header image and titles, moved up with the scroll until it has collapsed.
    Column(Modifier.offset { IntOffset(0, -scrollState.value.coerceAtMost(headerHeight.toInt())) }) {
        // The measured height written here drives the top spacer, so the reserved space tracks the
        // header as drawn, not headerHeight; headerHeight only limits how far the header moves,
        // for example with headerHeight 750 and scroll 900 the offset stays at -750.
        HeaderTitles(recipe.headerInfo, scrollProgress, Modifier.onSizeChanged { imageHeight.value = it.height })
    }
    // Placed last so it draws above the header, and pinned to the top below the status bar; it
    // receives scrollProgress, which goes from 0 with the header shown to 1 once headerHeight
    // pixels have scrolled, so 375 of 750 gives 0.5.
    RecipeToolbar(Modifier.align(Alignment.TopCenter).statusBarsPadding(), recipe, scrollProgress, onBack, onNoteChanged)
}
