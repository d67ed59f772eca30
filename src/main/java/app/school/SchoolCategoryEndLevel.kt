/*
 * Shows a cooking school category's videos under a top bar. SchoolCategoryEndLevel collects the
 * view model's state flows and wires back and video taps to the NavController.
 * SchoolCategoryEndLevelContent draws only from plain values and callbacks: a column with the bar
 * over a lazy list of video cards.
 */
package app.school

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
import androidx.navigation.NavController
import app.brirodor.VideoCard
import app.brirodor.VideoInfo
import app.ui.recipe.RecipeTopBar
import dk.mitador.gocook.ui.school.category_end.SchoolCategoryEndLevelViewModel

/**
 * A cooking school category without sub-categories: its title over a list of its videos, in the
 * form of the recipe category end screen.
 */
@Composable
fun SchoolCategoryEndLevel(
    viewModel: SchoolCategoryEndLevelViewModel,
    navController: NavController,
) {
    // collectAsState starts from each flow's current value and recomposes on every new emission.
    // The categories flow is the one that supplies the video list.
    val videos by viewModel.categories.collectAsState()
    // The top bar's title comes from the searchQuery flow.
    val title by viewModel.searchQuery.collectAsState()

    // Back pops one entry off the back stack. A pressed video navigates to the route school/
    // followed by the string VideoCard passes to the callback.
    SchoolCategoryEndLevelContent(
        videos = videos,
        parentCategory = title,
        onBackPressed = { navController.popBackStack() },
        onVideoPressed = { navController.navigate("school/$it") },
    )
}

@Composable
fun SchoolCategoryEndLevelContent(
    videos: List<VideoInfo>,
    parentCategory: String,
    onBackPressed: () -> Unit,
    onVideoPressed: (String) -> Unit,
) {
    Column {
        RecipeTopBar(parentCategory, onBackPressed)
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keys are the videos' ids, so ids must be unique in the list, because Compose throws
            // on a duplicate key. Every item reports the same null content type.
            items(
                count = videos.size,
                key = { idx -> videos[idx].id },
                contentType = { null },
            ) { idx ->
                VideoCard(videos[idx], onVideoPressed, Modifier.fillMaxWidth())
            }
        }
    }
}
