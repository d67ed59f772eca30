/*
 * Shows a cooking-school video screen. SchoolDetail collects the view model's flows for state,
 * full screen, playback and connectivity, and passes them to SchoolDetailContent as plain values
 * with callbacks that drive the player and navigation. SchoolDetailContent stacks a fixed strip,
 * VideoScreen and a scrolling column holding an optional recipe card and two horizontal rows. The
 * column's scroll position feeds both VideoScreen, as a 0–1 progress lambda, and the column's top
 * spacer. videoMediaItem builds the player item, deriving a subtitle address from the video URL.
 */
package app.header

import analytics.AnalyticsLocal.analyticsLocal as LocalAnalyticsTracker
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.brirodor.RecipeCard
import app.brirodor.VideoCard
import app.recipe.overview.ScreenPadding
import app.theme.ThemeLocals
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.MimeTypes
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.school.detail.SchoolDetailViewModel
import kotlinx.coroutines.launch
import schooldetail.PlaybackState
import schooldetail.SchoolDetailUiState

/*
 * Readable form of the compiled SchoolDetailScreen and SchoolDetailContent in SchoolDetail.kt (kept
 * there, out of the build): the same parts in the same order, with the same sizes.
 */

@Composable
fun SchoolDetail(viewModel: SchoolDetailViewModel, navController: NavController) {
    // Until the view model's state emits, the screen shows no recipe and no rows, so the bottom
    // spacer takes the 214dp branch.
    val uiState = viewModel.uiState.collectAsState()
    // The player belongs to the view model, so the callbacks below act on the same instance across
    // recompositions.
    val exoPlayer = viewModel.getPlayer()
    // The onBack lambda reads this State at call time, so it sees the current full-screen flag,
    // not the one from composition.
    val fullScreenState = viewModel.isFullScreen.collectAsState()
    val playState = viewModel.playbackState.collectAsState()
    // Read here because a composition local cannot be read inside the plain playVideo lambda.
    val tracker = LocalAnalyticsTracker.current
    val connectedState = viewModel.isConnected.collectAsState()

    SchoolDetailContent(
        video = uiState.value,
        exoPlayer = exoPlayer,
        isFullscreen = fullScreenState.value,
        videoPlayState = playState.value,
        isConnected = connectedState.value,
        onBack = {
            if (fullScreenState.value) {
                // In full screen, back only leaves full screen and stays on this screen.
                exoPlayer.pause()
                // Pausing keeps the playback position for when the user returns from full screen.
                viewModel.isFullScreen.value = false
            } else {
                // Stopping before popping keeps the audio from continuing after the screen is
                // left.
                exoPlayer.stop()
                navController.popBackStack()
            }
        },
        onVideoClick = { videoId -> navController.navigate("school/$videoId") },
        onRecipeClick = { recipeId -> navController.navigate("recipe/$recipeId") },
        onFavoriteClick = { id, name, isFavorite ->
            viewModel.viewModelScope.launch { viewModel.favoriteDao.setFavorite(id, name, isFavorite) }
        },
        setVideoFullScreen = { fullScreen ->
            if (!fullScreen) exoPlayer.pause()
            viewModel.isFullScreen.value = fullScreen
        },
        playVideo = { videoUrl ->
            val header = uiState.value.headerInfo
            tracker.trackVideoPlay(header.videoId, header.title)
            exoPlayer.setMediaItem(videoMediaItem(videoUrl))
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
            viewModel.playbackState.value = PlaybackState.LOADING
        },
    )
}

/**
 * The video with its Danish subtitle track, which lies beside the video's "video_hd" part.
 */
fun videoMediaItem(videoUrl: String): MediaItem {
    val subtitleUri = Uri.parse(videoUrl.substringBefore("video_hd") + "subtitles.5.da_DK.general.stripped.websrt")
    // The default selection flag lets the player choose this track without the user picking it.
    val subtitle = MediaItem.SubtitleConfiguration.Builder(subtitleUri)
        .setMimeType(MimeTypes.APPLICATION_SUBRIP)
        .setLanguage("da")
        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
        .build()
    // The subtitle is the item's only subtitle configuration.
    return MediaItem.Builder().setUri(videoUrl).setSubtitleConfigurations(listOf(subtitle)).build()
}

@Composable
fun SchoolDetailContent(
    video: SchoolDetailUiState,
    exoPlayer: ExoPlayer,
    isFullscreen: Boolean,
    videoPlayState: PlaybackState,
    isConnected: Boolean,
    onBack: () -> Unit,
    onVideoClick: (String) -> Unit,
    onRecipeClick: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    setVideoFullScreen: (Boolean) -> Unit,
    playVideo: (String) -> Unit,
) {
    // Created outside the scrolling column so the same progress can drive VideoScreen above it.
    val scrollState = rememberScrollState()
    Column(
        Modifier.fillMaxSize()
            .background(ThemeLocals.colors.background.primary, RectangleShape)
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom))
    ) {
        // Status bar strip
        Spacer(
            Modifier.background(Color(0xFF010101), RectangleShape)
                .fillMaxWidth()
                .height(47.dp)
                .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top))
        )

        val density = LocalDensity.current
        // Converted once without a key, so a density change leaves it as first computed. At
        // density 2.0 it is 102 px, and scrolling 51 px gives a progress of 0.5.
        val collapseThreshold = remember { with(density) { 51.dp.toPx() } }
        // Share of the collapse distance scrolled so far
        val scrollProgress = remember(scrollState) { { (scrollState.value / collapseThreshold).coerceAtMost(1f) } }

        // VideoScreen receives the lambda rather than a value, so scroll reads happen wherever it
        // calls it.
        VideoScreen(
            video,
            exoPlayer,
            isFullscreen,
            videoPlayState,
            isConnected,
            onBack,
            scrollProgress,
            setVideoFullScreen,
            playVideo
        )

        // Only this column scrolls; the strip and VideoScreen stay fixed above it.
        Column(Modifier.verticalScroll(scrollState)) {
            // Grows from 8dp to 51dp as progress goes from 0 to 1; at 0.5 it is 29.5dp. Calling
            // the lambda here recomposes this spacer on each scroll change.
            Spacer(Modifier.height(lerp(8.dp, 51.dp, scrollProgress())))

            // The recipe title and card appear only when the state carries a recipe.
            val recipe = video.recipe
            // The local copy lets the smart cast to non-null apply for RecipeCard.
            if (recipe != null) {
                SectionTitle(stringResource(R.string.cook_school_overview_recipe_reference), 34.5f)
                RecipeCard(recipe, onRecipeClick, onFavoriteClick, Modifier.padding(16.dp))
            }

            // Cards are 85% of the screen width wide.
            val configuration = LocalConfiguration.current
            // Remembered without a key, so the width stays as first measured after a rotation. A
            // 400dp-wide screen gives 340dp cards.
            val itemWidth = remember { configuration.screenWidthDp * 0.85f }

            val videos = video.relatedVideos
            // An empty list hides both the title and the row.
            if (videos.isNotEmpty()) {
                SectionTitle(stringResource(R.string.cook_school_overview_cookschool_videos), 34.5f)
                LazyRow(
                    Modifier.fillMaxWidth().padding(top = 12.dp),
                    contentPadding = PaddingValues(horizontal = ScreenPadding),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // No key, and every item has the null content type.
                    items(videos.size, contentType = LazyRowItemIndexer(videos)) { index ->
                        VideoCard(videos[index], onVideoClick, Modifier.width(itemWidth.dp))
                    }
                }
            }

            val inspiration = video.relatedRecipes
            // Same layout as the videos row, but with a 35.5dp title offset.
            if (inspiration.isNotEmpty()) {
                SectionTitle(stringResource(R.string.cook_school_overview_inspiration_videos), 35.5f)
                LazyRow(
                    Modifier.fillMaxWidth().padding(top = 12.dp),
                    contentPadding = PaddingValues(horizontal = ScreenPadding),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Keying by id keeps each card's state when the list changes; LazyRow throws
                    // on duplicate keys, so ids must be unique.
                    items(inspiration, key = { it.id }) { item ->
                        RecipeCard(item, onRecipeClick, onFavoriteClick, Modifier.width(itemWidth.dp))
                    }
                }
            }

            // The tall spacer applies whenever there is no recipe and at least one row is empty.
            Spacer(Modifier.height(if (recipe == null && (inspiration.isEmpty() || videos.isEmpty())) 214.dp else 12.dp))
        }
    }
}

/**
 * Takes a Float so callers can pass fractional dp. The top padding is applied before the
 * horizontal ScreenPadding.
 */
@Composable
private fun SectionTitle(title: String, top: Float) {
    Text(
        title,
        Modifier.padding(top = top.dp).fillMaxWidth().padding(horizontal = ScreenPadding),
        color = ThemeLocals.colors.text.primary,
        style = ThemeLocals.typography.displaySmall
    )
}
