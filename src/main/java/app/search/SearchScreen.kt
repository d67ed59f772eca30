/*
 * Builds the search screen in Jetpack Compose. SearchScreen collects the view model's result,
 * recent-search, query and tab flows and passes plain values and callbacks to SearchUi, which
 * draws a tab row, a result list, an empty-state overlay and a search field pinned to the bottom.
 * For the chosen tab, addSearchResults fills the lazy list with either a counted result list or,
 * while the query is shorter than two characters, the recent searches; resultSection shows
 * emptyState in exactly the remaining cases, so the two conditions must be kept in step. Typing,
 * clearing and tab changes are written straight back to the view model, whose flows then recompose
 * the screen.
 */
package app.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.brirodor.RecipeImage
import app.brirodor.selectableChip as SectionTab
import app.theme.ThemeLocals
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.search.SearchViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import search.ResultType as SearchSection
import search.SearchCategory as SearchType

/**
 * Draws one ingredient row: an 88dp square image with a 1dp border rounded at 8dp, beside a
 * one-line title and a description capped at four lines. Tapping the row passes ingredient.id to
 * onSelected.
 */
@Composable
fun ingredientItem(
    ingredient: IngredientSearchInfo,
    modifier: Modifier,
    onSelected: (String) -> Unit,
) {
    // Padding comes before clickable in the chain, so the 12dp gap under each row separates rows
    // but is not part of the tap area; putting clickable first would make the gap tappable too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = 12.dp
            )
            .clickable(onClick = { onSelected(ingredient.id) }),
    ) {
        Row {
            RecipeImage(
                url = ingredient.image,
                contentDescription = null,
                modifier = Modifier
                    .width(88.dp)
                    .aspectRatio(1f)
                    .border(1.dp, ThemeLocals.colors.primary.dark, RoundedCornerShape(8.dp)),
            )
            // Row measures the fixed-width image first, so fillMaxWidth here takes only the width
            // left over beside it, not the whole row.
            Column(Modifier.fillMaxWidth()) {
                Text(
                    text = ingredient.title,
                    color = ThemeLocals.colors.text.darkest,
                    maxLines = 1,
                    style = ThemeLocals.typography.bodyLarge,
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
                Text(
                    text = ingredient.description,
                    color = ThemeLocals.colors.text.darkest,
                    maxLines = 4,
                    style = ThemeLocals.typography.bodyMedium,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        end = 12.dp,
                        bottom = 17.dp,
                    )
                )
            }
        }
    }
}

/**
 * Draws one recipe row: a 136dp wide image with aspect ratio 1.55, so its height is 136 / 1.55 ≈
 * 87.7dp, next to a one-line title, a description of at most two lines and a line with difficulty
 * and cooking time. Tapping the row passes recipe.id to onSelected.
 */
@Composable
fun recipeItem(
    recipe: RecipeSearchInfo,
    modifier: Modifier,
    onSelected: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = 12.dp
            )
            .clickable(onClick = { onSelected(recipe.id) }),
    ) {
        Row {
            RecipeImage(
                url = recipe.image,
                contentDescription = null,
                modifier = Modifier
                    .width(136.dp)
                    .aspectRatio(1.55f),
            )
            Column(Modifier.fillMaxWidth()) {
                Text(
                    text = recipe.title,
                    color = ThemeLocals.colors.text.darkest,
                    maxLines = 1,
                    style = ThemeLocals.typography.bodyLarge,
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
                Text(
                    text = recipe.description,
                    color = ThemeLocals.colors.text.darkest,
                    maxLines = 2,
                    style = ThemeLocals.typography.bodyMedium,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        end = 12.dp,
                        bottom = 17.dp,
                    )
                )
                // Difficulty and duration sit on one line, each centred vertically so texts of
                // different heights line up.
                Row (modifier = Modifier.padding(horizontal = 12.dp)){
                    Text(
                        text = recipe.difficulty,
                        color = ThemeLocals.colors.text.darkest,
                        style = ThemeLocals.typography.bodySmall,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        )
                    // The duration text is a format resource filled with recipe.cookingTime, so
                    // its wording and unit come from the resource, not from this code.
                    Text(
                        text = stringResource(R.string.recipe_duration_min, recipe.cookingTime),
                        color = ThemeLocals.colors.text.darkest,
                        style = ThemeLocals.typography.bodySmall,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 12.dp),
                    )
                }
            }
        }
    }
}

/**
 * Shows a centred placeholder image 270dp high with a message under it; it fills the whole parent
 * so it can overlay the list area.
 */
@Composable
fun emptyState(query: String) {
    Box(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.align(Alignment.Center)) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ){
                Image(
                    painter = painterResource(R.drawable.placeholder_no_results),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(270.dp),
                )
                // A query of two or more characters gets the not-found message with the query
                // inserted; a shorter one, including the empty query, gets the prompt instead. For
                // example "ab" yields the not-found text and "a" the prompt.
                Text(
                    text =  if (query.length>=2) {
                        stringResource(R.string.search_not_found, query)
                    }  else {
                        stringResource(R.string.search_what_are_you_looking_for)
                    },
                    color = ThemeLocals.colors.text.darkest,
                    textAlign = TextAlign.Center,
                    style = ThemeLocals.typography.button,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
            }
        }
    }
}

/**
 * Draws one video row laid out like recipeItem, with a play icon over the image and a pill-shaped
 * label holding the video type at the bottom of the text column. Tapping the row passes video.id
 * to onSelected.
 */
@Composable
fun videoItem(
    video: VideoSearchInfo,
    modifier: Modifier,
    onSelected: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = 12.dp
            )
            .clickable(onClick = { onSelected(video.id) }),
    ) {
        // IntrinsicSize.Min gives the row a definite height taken from its children, so the text
        // column's fillMaxSize and the weighted spacer below have a bounded height to fill and can
        // push the label to the bottom.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            Box {
                RecipeImage(
                    url = video.image,
                    contentDescription = null,
                    modifier = Modifier
                        .width(136.dp)
                        .aspectRatio(1.55f),
                )
                // Declared after the image inside the Box, the icon is drawn on top of it and
                // centred; Color.Unspecified draws the drawable in its own colours instead of
                // tinting it.
                Icon(
                    painter = painterResource(R.drawable.ic_playbutton),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = Color.Unspecified,
                )
            }
            // fillMaxSize lets this column take the full row height set by the intrinsic
            // measurement, which the weighted spacer needs.
            Column(Modifier.fillMaxSize()) {
                Text(
                    text = video.title,
                    color = ThemeLocals.colors.text.darkest,
                    maxLines = 1,
                    style = ThemeLocals.typography.bodyLarge,
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
                Text(
                    text = video.description,
                    color = ThemeLocals.colors.text.darkest,
                    maxLines = 2,
                    style = ThemeLocals.typography.bodyMedium,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        end = 12.dp,
                    )
                )
                // pushes the video type label to the bottom of the row
                Spacer(Modifier.weight(1f))
                // The modifier order shapes the pill: the outer 12dp padding keeps it off the
                // column edges, the border is drawn around what remains, and the inner 6dp and 4dp
                // padding keeps the text off the border; swapping the paddings would put the
                // border around the outer margin instead.
                Text(
                    text = video.videoType.toString(),
                    color = ThemeLocals.colors.text.dark,
                    style = ThemeLocals.typography.bodySmall,
                    modifier = Modifier
                        .padding(start = 12.dp, end = 12.dp)
                        .border(1.dp, ThemeLocals.colors.primary.dark, RoundedCornerShape(100.dp))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    )
            }
        }
    }
}

/**
 * Decides whether the empty-state overlay is shown; it draws nothing whenever there are results.
 */
@Composable
fun resultSection(query: String, results: List<*>, recents: List<*>) {
    if (results.isEmpty()) {
        // Worked cases with empty results: no recents gives the empty state for any query; three
        // recents with query "a" gives nothing here, because addSearchResults lists those recents
        // instead; three recents with query "ab" gives the empty state with the not-found text.
        // This is the exact complement of the recents branch in addSearchResults.
        if (recents.isEmpty() || (recents.isNotEmpty() && query.length >= 2)) {
            emptyState(query)
        }
    }

}

/**
 * Draws the results title on the left and the count on the right, pushed there by the weighted
 * spacer. label is a string resource id formatted with count, so a count of 5 fills that
 * resource's placeholder with 5.
 */
@Composable
fun resultsHeader(count: Int, label: Int) {
    Row(modifier = Modifier.padding(bottom = 16.dp)) {
        Text(
            text = stringResource(R.string.search_results),
            color = ThemeLocals.colors.text.darkest,
            style = ThemeLocals.typography.button,
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(label, count),
            color = ThemeLocals.colors.text.darkest,
            style = ThemeLocals.typography.titleLarge,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}

/**
 * Adds list items inside a LazyColumn's content lambda rather than composing directly. The lists
 * are untyped; each element is drawn by searchResultItem. When results are empty and recents can't
 * be shown, because there are none or the query has two or more characters, nothing is added and
 * the empty state comes from resultSection instead.
 */
fun LazyListScope.addSearchResults(query: String, results: List<*>, onItemSelected: (String) -> Unit, recents: List<*>) {
    if (results.isNotEmpty()) {
        // The header is its own lazy item, so it scrolls away together with the results.
        item {
            resultsHeader(
                count = results.size,
                label = R.string.search_results_count,
            )
        }
        items(results) { result ->
            searchResultItem(result, onItemSelected)
        }
    } else if (recents.isNotEmpty() && query.length < 2) {
        // recent searches are only offered while no real query has been typed
        item {
            // The recents title uses the recent-searches resource and the title style, but leaves
            // the colour to the surrounding defaults.
            Text(
                text = stringResource(R.string.search_recent),
                style = ThemeLocals.typography.titleLarge,
            )
        }
        // Recent entries are drawn and selected exactly like live results, so tapping one saves
        // and navigates the same way.
        items(recents) { recent ->
            searchResultItem(recent, onItemSelected)
        }
    }
}

/**
 * Picks the row layout by the element's runtime class and passes the selection callback through;
 * an element of any other type, or null, draws nothing.
 */
@Composable
private fun searchResultItem(result: Any?, onItemSelected: (String) -> Unit) {
    when (result) {
        is RecipeSearchInfo -> recipeItem(
            recipe = result,
            modifier = Modifier,
            onSelected = onItemSelected
        )
        is VideoSearchInfo -> videoItem(
            video = result,
            modifier = Modifier,
            onSelected = onItemSelected
        )
        is IngredientSearchInfo -> ingredientItem(
            ingredient = result,
            modifier = Modifier,
            onSelected = onItemSelected
        )
    }
}



/**
 * Stateful entry point: reads every piece of search state from the view model and turns user
 * actions into writes on the view model and navigation calls, leaving all drawing to SearchUi.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    navController: NavController
) {

    // collectAsState() without an initial value works only on a StateFlow, which already holds a
    // current value; the flows collected with listOf() below are plain flows that show an empty
    // list until their first emission.
    val searchResults = viewModel.searchResults.collectAsState().value
    val allResults = viewModel.allResults.collectAsState().value
    val lexiconResults = viewModel.lexiconResults.collectAsState().value
    val recipeRecent= viewModel.recipeFlow.collectAsState(listOf()).value
    val videoRecent= viewModel.videoFlow.collectAsState(listOf()).value
    val lexiconRecent= viewModel.lexiconFlow.collectAsState(listOf()).value
    // Which list feeds which tab: searchResults goes to RECIPES, allResults to SCHOOL,
    // lexiconResults to INGREDIENTS, cookingSchoolResults to SCHOOL_SCHOOL, recipeResults to
    // SCHOOL_RECIPES and videoResults to SCHOOL_KNOWLEDGE.
    val recipeVideoSearchResults = viewModel.recipeResults.collectAsState(listOf()).value
    val schoolVideoSearchResults = viewModel.cookingSchoolResults.collectAsState(listOf()).value
    val knowledgeVideoSearchResults = viewModel.videoResults.collectAsState(listOf()).value
    // Until the query flow emits, the query is "", which the two-character rules treat as no real
    // query, so recents or the prompt are shown.
    val query= viewModel.query.collectAsState("").value
    val selectedTab= viewModel.resultType.collectAsState().value
    val searchType= viewModel.category.collectAsState().value
    // The focus manager is read here during composition because onClearSearch runs later from a
    // click, where CompositionLocals can't be read.
    val focusManager = LocalFocusManager.current

    // Each selection callback launches the save in viewModelScope and navigates at once without
    // waiting, so the save keeps running after the screen is left. Routes are a prefix plus the
    // id, so recipe id "42" opens "recipe/42"; video selections from any of the four video tabs go
    // to "school/".
    SearchUi(
        recipeSearchResults = searchResults,
        recipeRecentSearch = recipeRecent,
        videoSearchResults = allResults,
        videoRecentSearch = videoRecent,
        ingredientSearchResults = lexiconResults,
        ingredientRecentSearch = lexiconRecent,
        recipeVideoSearchResults =  recipeVideoSearchResults,
        schoolVideoSearchResults = schoolVideoSearchResults,
        knowledgeVideoSearchResults = knowledgeVideoSearchResults,
        sectionType = selectedTab,
        searchType = searchType,
        query = query,
        onRecipeSelected = { id ->
            viewModel.viewModelScope.launch { viewModel.saveRecipe(id) }
            navController.navigate("recipe/$id")
        },
        onVideoSelected = { videoId ->
            viewModel.viewModelScope.launch { viewModel.saveVideo(videoId) }
            navController.navigate("school/$videoId")
        },
        onIngredientSelected = { itemId ->
            viewModel.viewModelScope.launch { viewModel.saveIngredient(itemId) }
            navController.navigate("lexicon/$itemId")
        },
        onClearSearch = {
            // clearing an already empty query also hides the keyboard
            if (query.isBlank()) {
                // query is the value captured at the last composition; the lambda is rebuilt on
                // each recomposition, so it sees the latest composed text.
                focusManager.clearFocus()
            }
            viewModel.query.value = ""
        },
        onSearchChanged = { query ->
            viewModel.query.value = query
        },
        onSelectedSection = { section ->
            viewModel.resultType.value = section
        }
    )
}

/**
 * Stateless search UI: every value arrives as a parameter and every change leaves through a
 * callback, so it can be shown with fixed lists.
 */
@Composable
fun SearchUi(
    recipeSearchResults: List<RecipeSearchInfo>,
    recipeRecentSearch: List<RecipeSearchInfo>,
    videoSearchResults: List<VideoSearchInfo>,
    videoRecentSearch: List<VideoSearchInfo>,
    ingredientSearchResults: List<IngredientSearchInfo>,
    ingredientRecentSearch: List<IngredientSearchInfo>,
    recipeVideoSearchResults: List<VideoSearchInfo>,
    schoolVideoSearchResults: List<VideoSearchInfo>,
    knowledgeVideoSearchResults: List<VideoSearchInfo>,
    sectionType: SearchSection,
    searchType: SearchType,
    query: String,
    onRecipeSelected: (String) -> Unit,
    onVideoSelected: (String) -> Unit,
    onIngredientSelected: (String) -> Unit,
    onClearSearch: () -> Unit,
    onSearchChanged: (String) -> Unit,
    onSelectedSection: (SearchSection) -> Unit
) {
    // Remembered so the same requester survives recompositions; it is attached to the search
    // field's modifier below, and requestFocus would fail if it were not attached.
    val focusRequester = remember { FocusRequester() }

    // Keyed on searchType, so it runs on first composition and again whenever the category
    // changes, moving focus to the search field for every category except ALL.
    LaunchedEffect(key1 = searchType) {
        if (searchType != SearchType.ALL) {
            focusRequester.requestFocus()
        }
    }

    // Stacks the strip behind the system bars, the tab row with its dividers, and the content box
    // that takes the remaining height.
    Column {
        // background behind the system bars
        Box(
            Modifier
                .background(ThemeLocals.colors.background.light)
                .fillMaxWidth()
                .height(47.dp)
                .windowInsetsPadding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                )
        )
        Column {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = ThemeLocals.colors.background.lightest,
            )
            // The tabs shown depend on searchType: ALL shows recipes, school and lexicon; SCHOOL
            // shows school, recipes and knowledge bound to the SCHOOL_* sections; any other
            // category shows only recipes and lexicon. Each tab has weight 0.5, so visible tabs
            // share the width equally, three tabs getting a third each.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(ThemeLocals.colors.background.light)
            ) {
                // SectionTab takes the label, its modifier, whether it is the selected tab, and
                // the click callback that writes the new section back through onSelectedSection.
                if (searchType != SearchType.SCHOOL) {
                    SectionTab(
                        stringResource(R.string.search_categories_recipes),
                        Modifier.weight(0.5f),
                        sectionType == SearchSection.RECIPES,
                    ) { onSelectedSection(SearchSection.RECIPES) }
                }
                // The divider and school tab only appear for ALL, so the recipes and lexicon tabs
                // stay adjacent for other non-school categories.
                if (searchType == SearchType.ALL) {
                    Divider(
                        modifier = Modifier
                            .height(IntrinsicSize.Max)
                            .width(1.dp),
                        color = ThemeLocals.colors.background.light,
                    )
                    SectionTab(
                        stringResource(R.string.search_categories_cook_school),
                        Modifier.weight(0.5f),
                        sectionType == SearchSection.SCHOOL,
                    ) { onSelectedSection(SearchSection.SCHOOL) }
                }
                // This divider always comes before the lexicon tab, so it separates lexicon from
                // whichever tab precedes it.
                if (searchType != SearchType.SCHOOL) {
                    Divider(
                        modifier = Modifier
                            .height(IntrinsicSize.Max)
                            .width(1.dp),
                        color = ThemeLocals.colors.background.light,
                    )
                    SectionTab(
                        stringResource(R.string.search_categories_lexicon),
                        Modifier.weight(0.5f),
                        sectionType == SearchSection.INGREDIENTS,
                    ) { onSelectedSection(SearchSection.INGREDIENTS) }
                }
                // In SCHOOL mode the labels reuse the school and recipes strings but select the
                // SCHOOL_* sections, so results come from the school-specific lists rather than
                // the general ones.
                if (searchType == SearchType.SCHOOL) {
                    SectionTab(
                        stringResource(R.string.search_categories_cook_school),
                        Modifier.weight(0.5f),
                        sectionType == SearchSection.SCHOOL_SCHOOL,
                    ) { onSelectedSection(SearchSection.SCHOOL_SCHOOL) }
                    Divider(
                        modifier = Modifier
                            .height(IntrinsicSize.Max)
                            .width(1.dp),
                        color = ThemeLocals.colors.background.light,
                    )
                    SectionTab(
                        stringResource(R.string.search_categories_recipes),
                        Modifier.weight(0.5f),
                        sectionType == SearchSection.SCHOOL_RECIPES,
                    ) { onSelectedSection(SearchSection.SCHOOL_RECIPES) }
                    Divider(
                        modifier = Modifier
                            .height(IntrinsicSize.Max)
                            .width(1.dp),
                        color = ThemeLocals.colors.background.light,
                    )
                    SectionTab(
                        stringResource(R.string.search_categories_knowledge),
                        Modifier.weight(0.5f),
                        sectionType == SearchSection.SCHOOL_KNOWLEDGE,
                    ) { onSelectedSection(SearchSection.SCHOOL_KNOWLEDGE) }
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = ThemeLocals.colors.background.light,
            )
        }

        // Later children are drawn on top: first the result list, then the empty-state overlay,
        // then the search field aligned to the bottom edge.
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .padding(bottom = 8.dp)
        ) {
            val focusManager = LocalFocusManager.current
            BackHandler(enabled = false) {
                focusManager.clearFocus()
                onClearSearch()
            }

            // Each section picks its result list, its recents and the matching selection callback;
            // section values not listed fall to the else branch and leave the list empty.
            LazyColumn(contentPadding = PaddingValues(12.dp)) {
                when (sectionType) {
                    SearchSection.RECIPES -> addSearchResults(
                        query, recipeSearchResults, onRecipeSelected, recipeRecentSearch
                    )
                    SearchSection.SCHOOL -> addSearchResults(
                        query, videoSearchResults, onVideoSelected, videoRecentSearch
                    )
                    SearchSection.INGREDIENTS -> addSearchResults(
                        query, ingredientSearchResults, onIngredientSelected, ingredientRecentSearch
                    )
                    // Recent videos are split by exact string equality with a fixed label, so only
                    // entries whose videoType matches it character for character appear. These
                    // three filters must stay identical to the ones in the empty-state block
                    // below, or the list and the overlay would disagree about which recents exist.
                    SearchSection.SCHOOL_SCHOOL -> addSearchResults(
                        query, schoolVideoSearchResults, onVideoSelected,
                        videoRecentSearch.filter { it.videoType == "\uD83C\uDF93 Kokkeskole" }
                    )
                    SearchSection.SCHOOL_RECIPES -> addSearchResults(
                        query, recipeVideoSearchResults, onVideoSelected,
                        videoRecentSearch.filter { it.videoType == "\u200D\uD83C\uDF73 Opskrift" }
                    )
                    SearchSection.SCHOOL_KNOWLEDGE -> addSearchResults(
                        query, knowledgeVideoSearchResults, onVideoSelected,
                        videoRecentSearch.filter { it.videoType == "\uD83D\uDCDA Viden" }
                    )
                    else -> {}
                }
            }

            // imePadding lifts the overlay above the on-screen keyboard, so the centred empty
            // state stays visible while typing; it uses the same list pairs as the LazyColumn.
            Column(Modifier.imePadding()) {
                when(sectionType) {
                    SearchSection.RECIPES-> {
                        resultSection(query, recipeSearchResults, recipeRecentSearch)
                    }
                    SearchSection.SCHOOL -> {
                        resultSection(query, videoSearchResults, videoRecentSearch)
                    }
                    SearchSection.INGREDIENTS -> {
                        resultSection(query, ingredientSearchResults, ingredientRecentSearch)
                    }
                    // the recent video searches are split by their category label
                    SearchSection.SCHOOL_SCHOOL -> {
                        resultSection(
                            query,
                            schoolVideoSearchResults,
                            videoRecentSearch.filter { it.videoType == "\uD83C\uDF93 Kokkeskole" },
                        )
                    }
                    SearchSection.SCHOOL_RECIPES -> {
                        resultSection(
                            query,
                            recipeVideoSearchResults,
                            videoRecentSearch.filter { it.videoType == "\u200D\uD83C\uDF73 Opskrift" },
                        )
                    }
                    SearchSection.SCHOOL_KNOWLEDGE -> {
                        resultSection(
                            query,
                            knowledgeVideoSearchResults,
                            videoRecentSearch.filter { it.videoType == "\uD83D\uDCDA Viden" },
                        )
                    }

                    else->{}
                }
            }

            // The field overlays the bottom of the list; its gradient runs from transparent to
            // background.dark within the top tenth, so list content fades under its upper edge.
            // The background is applied before the padding so it covers the whole padded strip,
            // while the border and the 41dp height apply only to the inner pill. Pressing search
            // on the keyboard runs the default Done handling and triggers no separate search.
            SearchTextField(
                value = query,
                onValueChange = { onSearchChanged(it) },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            0f to ThemeLocals.colors.background.dark.copy(alpha = 0f),
                            0.1f to ThemeLocals.colors.background.dark,
                        )
                    )
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 24.dp,
                    )
                    .fillMaxWidth()
                    .hideKeyboardOnDismiss()
                    .border(2.dp, ThemeLocals.colors.primary.darkest, RoundedCornerShape(100.dp))
                    .height(41.dp)
                    .onFocusChanged { },
                textStyle = ThemeLocals.typography.bodyMedium,
                placeholder = {
                    Text(text = stringResource(R.string.search_placeholder))
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = null,
                    )
                },
                trailingIcon = {
                    IconButton(onClick = { onClearSearch() }) {
                        // The close button calls onClearSearch: the first tap empties the query,
                        // and a tap on an already empty query also clears focus.
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search,
                ),
                keyboardActions = KeyboardActions(
                    onSearch = { defaultKeyboardAction(ImeAction.Done) }
                ),
                singleLine = true,
                shape = RoundedCornerShape(100.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = ThemeLocals.colors.primary.darkest,
                    backgroundColor = ThemeLocals.colors.primary.medium,
                    cursorColor = ThemeLocals.colors.primary.darkest,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    trailingIconColor = ThemeLocals.colors.secondary.darkest,
                    placeholderColor = ThemeLocals.colors.primary.light,
                ),
            )
        }
    }
}

// clears the focus once the keyboard has been shown and is dismissed again
@OptIn(ExperimentalLayoutApi::class)
private fun Modifier.hideKeyboardOnDismiss(): Modifier = composed {
    // Read once per modifier instance inside composed, since a plain modifier factory has no
    // composition to read locals from.
    val focusManager = LocalFocusManager.current
    // Reading isImeVisible here recomposes this modifier whenever the keyboard appears or
    // disappears, which restarts the effect below.
    val imeVisible = WindowInsets.isImeVisible
    // Starts false so the first run, with the keyboard still hidden, does not clear the focus that
    // SearchUi just requested; it is never reset, so after the first appearance every hiding
    // clears focus.
    var imeWasVisible by remember { mutableStateOf(false) }
    LaunchedEffect(imeVisible) {
        if (imeVisible) {
            imeWasVisible = true
        } else if (imeWasVisible) {
            focusManager.clearFocus()
        }
    }
    // Returns the receiver unchanged: the modifier adds only the effect above and changes no
    // layout or drawing.
    this
}

/**
 * Text field built on BasicTextField with a pill-shaped decoration holding a leading icon, the
 * text area and a trailing icon; colours come from TextFieldColors, so the material colour
 * defaults still apply.
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    fontSize: TextUnit = MaterialTheme.typography.body2.fontSize,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    shape: Shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    // fillMaxWidth is appended after the caller's modifier, so it applies inside whatever padding
    // and border the caller set.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.background(
                    colors.backgroundColor(enabled).value,
                    RoundedCornerShape(100.dp)
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The spacer weights add up to 1.5 with the text box. The row measures the icons
                // first, then splits the leftover width R by weight: with R = 300dp the text box
                // gets 200dp, each 0.1 spacer 20dp and the 0.2 spacer 40dp.
                Spacer(Modifier.weight(0.1f))
                // A null icon is skipped, but its spacers stay, so the text area keeps the same
                // offsets.
                leadingIcon?.invoke()
                Spacer(Modifier.weight(0.1f))
                // The Box stacks the placeholder under the inner text field at the same start
                // position, so the cursor is drawn over the placeholder.
                Box(Modifier.weight(1f)) {
                    // the placeholder is only drawn while nothing has been typed
                    if (value.isEmpty()) {
                        placeholder?.invoke()
                    }
                    innerTextField()
                }
                Spacer(Modifier.weight(0.2f))
                // A trailing icon passed in as an IconButton brings its own touch target, which
                // can make the row taller than the icon alone.
                trailingIcon?.invoke()
                Spacer(Modifier.weight(0.1f))
            }
        }
    )
}
