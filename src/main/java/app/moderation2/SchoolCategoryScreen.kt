/*
 * Renders the school category screen: a header, a wrapping set of categories, rows of featured and
 * headlined videos, and a search bar floating over the bottom. SchoolCategoryMain collects the
 * view model's categories and moderated video content as Compose state and passes them to
 * CategoryList. It also turns taps into navigation routes. CategoryList lays out the fixed header
 * and a vertically scrolling body, and hands each section to VideoSection, which draws an optional
 * title above a horizontally scrolling row of cards. The file-level opt-in is required by FlowRow.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.moderation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.brirodor.SearchBar
import app.brirodor.VideoCard
import app.brirodor.VideoInfo
import app.recipes.moderation.CategoryInfo
import app.recipes.moderation.CategoryItem
import androidx.compose.foundation.verticalScroll as contentScroll
import androidx.compose.foundation.rememberScrollState as rememberContentScrollState
import androidx.compose.foundation.layout.FlowRow
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.school.category_main.SchoolCategoryMainViewModel
import app.theme.ThemeLocals

@Composable
fun SchoolCategoryMain(
    viewModel: SchoolCategoryMainViewModel,
    navController: NavController,
) {
    // Called without an initial value, so categories must be a StateFlow whose current value is
    // shown on the first composition.
    val categories by viewModel.categories.collectAsState()
    // Needs an initial value, so until the first emission the screen renders an empty
    // ModeratedContent, with no featured row and no sections.
    val videos by viewModel.state.collectAsState(initial = ModeratedContent())

    CategoryList(
        categories = categories,
        videos = videos,
        onPressed = {
            if (it.hasChildren) {
                // Categories with children open the Mid route and leaf categories open the End
                // route, both keyed by category id; for example, id 5 gives schoolCategoryMid/5 or
                // schoolCategoryEnd/5.
                navController.navigate("schoolCategoryMid/${it.categoryId}")
            } else {
                navController.navigate("schoolCategoryEnd/${it.categoryId}")
            }
        },
        onVideoSelected = { navController.navigate("school/$it") },
        onSearch = { navController.navigate("contextSearch/SCHOOL") }
    )
}

/**
 * Holds no state of its own besides the remembered scroll position; all data comes in as
 * parameters and every tap goes out through the callbacks.
 */
@Composable
fun CategoryList(
    categories: List<CategoryInfo>,
    videos: ModeratedContent,
    onPressed: (CategoryInfo) -> Unit,
    onVideoSelected: (String) -> Unit,
    onSearch: () -> Unit
) {
    // The header strip fixes its height at 47 dp before applying the system-bar insets, so the top
    // inset is padded inside those 47 dp rather than added to them.
    Column(modifier = Modifier) {
        // Colored strip behind the top system bar
        Box(
            modifier = Modifier
                .background(ThemeLocals.colors.surface.header)
                .fillMaxWidth()
                .height(47.dp)
                .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top))
        )

        // Title at the top
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(35.dp)
        ) {
            Text(
                text = stringResource(R.string.cook_school_header_title),
                modifier = Modifier.align(Alignment.Center),
                color = ThemeLocals.colors.text.header,
                style = ThemeLocals.typography.headlineLarge,
            )
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.colors.border.divider
        )

        // The box stacks the search bar over the scrolling column instead of placing it below;
        // fillMaxSize gives the body all the height left under the header and divider.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 8.dp)
        ) {
            // This is verticalScroll under an alias, so categories and video sections scroll
            // together as one column, while each video row scrolls sideways on its own.
            Column(modifier = Modifier.contentScroll(rememberContentScrollState())) {
                Text(
                    text = stringResource(R.string.cook_school_label),
                    modifier = Modifier.padding(start = 16.dp, top= 32.dp, end = 16.dp, bottom = 8.dp),
                    color = ThemeLocals.colors.text.primary,
                    style = ThemeLocals.typography.bodyLarge,
                )

                // Row of categories, with wrapping if they do not fit
                FlowRow(
                    modifier = Modifier.padding(12.dp),
                ) {
                    // Each category is drawn by CategoryItem in list order, and all of them share
                    // the same onPressed callback.
                    categories.forEach {
                        CategoryItem(it, onPressed)
                    }
                }

                // Uses the section background with 34 dp between sections; if there is no selected
                // section and no other sections, only the 80 dp of vertical padding is drawn.
                Column(
                    modifier = Modifier
                        .background(ThemeLocals.colors.surface.section)
                        .padding(vertical = 40.dp),
                    verticalArrangement = Arrangement.spacedBy(34.dp),
                ) {
                    // The featured section always uses the localized selected-videos title,
                    // ignoring its own headline, and is drawn before all other sections.
                    videos.selected?.let {
                        VideoSection(
                            title = stringResource(R.string.videos_main_selected_videos),
                            videos = it.recipes,
                            onVideoSelected = onVideoSelected
                        )
                    }

                    // The remaining sections follow in list order; a null headline gives a row
                    // without a title.
                    videos.sections.forEach {
                        VideoSection(
                            title = it.headline,
                            videos = it.recipes,
                            onVideoSelected = onVideoSelected
                        )
                    }
                }

                // Adds room after the last section so it can be scrolled up past the search bar
                // that overlays the bottom of the box.
                Spacer(modifier = Modifier.height(40.dp))
            }

            // Search, should be floating at the bottom
            SearchBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                onSearch = onSearch
            )
        }
    }
}

/**
 * Stacks an optional title over a horizontal row; tapping a card passes that video's id to
 * onVideoSelected.
 */
@Composable
fun VideoSection(
    title: String?,
    videos: List<VideoInfo>,
    onVideoSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // A null title skips both the text and its 12 dp spacer, so untitled rows start directly
        // with the cards.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp), // No vertical padding
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.displaySmall
            )

            Spacer(
                modifier = Modifier.height(12.dp)
            )
        }

        // Horizontal, scrollable row of videos
        val configuration = LocalConfiguration.current
        // Cards are 85% of the screen width in dp. For example, a 400 dp screen gives 340 dp
        // cards; after 16 dp of start padding and 12 dp of spacing, 32 dp of the next card still
        // shows at the right edge.
        val itemWidth = remember {
            configuration.screenWidthDp * 0.85f
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Cards are composed lazily as they scroll into view, and each click lambda captures
            // its own video, so the matching id is passed.
            items(videos) { video ->
                VideoCard(video, { onVideoSelected(video.id) }, Modifier.width(itemWidth.dp))
            }
        }
    }
}
