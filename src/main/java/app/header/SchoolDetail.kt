/*
 * Builds the cooking-school detail screen from SchoolDetailViewModel. SchoolDetailScreen reads the
 * view model's state, player, fullscreen, play-state and readiness values, wraps each user action
 * in a lambda that calls the view model, its player or navController, and passes everything to
 * SchoolDetailContent. SchoolDetailContent lays out a status-bar strip, a SchoolVideoHeader whose
 * collapse follows the scroll state of the column below it, and that scrolling column with an
 * optional recipe card and rows of school videos and inspiration recipes. Playback starts only in
 * playVideo, which builds a media item with one Danish subtitle track, sets the play state to
 * LOADING and launches PlaybackStateWatcher.
 */
package app.header

import a3.w0_2
import analytics.AnalyticsTracker
import analytics.LocalAnalyticsTracker
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.ui.platform.p0_2
import c1.e6_2
import catalog.RecipeCard
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.x_2
import dimens.Dimens
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.school.detail.SchoolDetailViewModel
import g1.q3_2
import g1.r2_2
import h.y_2
import java.util.Collections
import t0.j1_2
import t0.j2_2
import t0.k2_2
import t0.p2_2
import theme.appColors
import theme.appTypography
import u0.h0_2
import y1.r0_2

/**
 * Values are read once per composition, but the callbacks read uiState and fullScreenState only
 * when invoked, so a click acts on the value current at that moment.
 */
fun SchoolDetailScreen(
    viewModel: SchoolDetailViewModel,
    navController: i5.k_2,
    composer: g1.i_2,
    changed: Int
) {
    val composerImpl = composer.r(-366698982)
    // When uiState.value is this state, SchoolDetailContent shows no recipe section and neither
    // row, and ends with the 214f bottom spacer.
    val initialState = SchoolDetailState(VideoInfo(0), null, emptyList(), emptyList())
    val uiState = a.a_2.k(viewModel.state, initialState, null, composerImpl, 2)
    val exoPlayer = viewModel.player
    val fullScreenState = a.a_2.l(viewModel.isFullScreen, composerImpl)
    val playState = a.a_2.l(viewModel.videoPlayState, composerImpl)
    // Only playVideo uses the tracker, reporting the title and id of the video in uiState before
    // playback is set up.
    val tracker = composerImpl.f(LocalAnalyticsTracker) as AnalyticsTracker
    val videoReadyState = a.a_2.l(viewModel.videoReady, composerImpl)

    // Routes are built as strings: a video id of 42 gives "school/42" and a recipe id of 42 gives
    // "recipe/42", both passed to i5.k_2.o with 6. onFavoriteClick launches FavoriteToggle with
    // the clicked id, name and favorite flag.
    SchoolDetailContent(
        video = uiState.value,
        exoPlayer = exoPlayer,
        isFullscreen = fullScreenState.value,
        videoPlayState = playState.value,
        isVideoReady = videoReadyState.value,
        onBack = {
            if (fullScreenState.value) {
                // Back has two outcomes: in fullscreen it calls player.a() and clears
                // isFullScreen, staying on this screen. Only outside fullscreen does it call
                // player.i() and then navController.p(). Leaving from fullscreen therefore takes
                // two onBack calls.
                viewModel.player.a()
                viewModel.isFullScreen.value = false
            } else {
                viewModel.player.i()
                navController.p()
            }
        },
        onVideoClick = { videoId ->
            i5.k_2.o(navController, "school/$videoId", null, 6)
        },
        onRecipeClick = { recipeId ->
            i5.k_2.o(navController, "recipe/$recipeId", null, 6)
        },
        onFavoriteClick = { id, name, isFavorite ->
            c0.d_2.A(c0.d_2.u(viewModel), null, null, FavoriteToggle(viewModel, id, name, isFavorite, null), 3)
        },
        setVideoFullScreen = { fullScreen ->
            if (!fullScreen) viewModel.player.a()
            viewModel.isFullScreen.value = fullScreen
        },
        playVideo = { videoUrl ->
            val title = uiState.value.info.title
            val id = uiState.value.info.id
            tracker.trackVideoPlay(title, id)

            val player: x_2 = viewModel.player
            // Danish subtitle track for the video
            val subtitleUri = Uri.parse(nk.m_2.V(videoUrl, "video_hd") + "subtitles.5.da_DK.general.stripped.websrt")
            val subtitleBuilder = com.google.android.exoplayer2.r_2.i_2.a_2()
            subtitleBuilder.a = subtitleUri
            subtitleBuilder.b = "application/x-subrip"
            subtitleBuilder.c = "da"
            subtitleBuilder.d = 1
            val subtitle = com.google.android.exoplayer2.r_2.i_2(subtitleBuilder)
            val clippingBuilder = com.google.android.exoplayer2.r_2.a_2.a_3()
            val drmBuilder = com.google.android.exoplayer2.r_2.c_2.a_2()
            val streamKeys: List<Nothing> = Collections.emptyList()
            val requestMetadata = com.google.android.exoplayer2.r_2.g_2.t
            val videoUri = Uri.parse(videoUrl)
            val subtitles = com.google.common.collect.f_2.C(a.a_2.z(subtitle))
            a0.b_2.l(drmBuilder.b == null || drmBuilder.a != null)
            val localConfiguration = if (videoUri != null) {
                // The DRM configuration stays null unless drmBuilder.a is set.
                val drmConfiguration = if (drmBuilder.a != null) {
                    com.google.android.exoplayer2.r_2.c_2(drmBuilder)
                } else {
                    null
                }
                // Pairs the video URI with the one-element subtitles list. That list's URI is
                // nk.m_2.V(videoUrl, "video_hd") followed by the websrt file name, with type
                // application/x-subrip and language "da". Stream keys are empty.
                com.google.android.exoplayer2.r_2.f_2(videoUri, null, drmConfiguration, streamKeys, null, subtitles, null)
            } else {
                null
            }
            player.n(
                com.google.android.exoplayer2.r_2(
                    "",
                    com.google.android.exoplayer2.r_2.b_2(clippingBuilder),
                    localConfiguration,
                    com.google.android.exoplayer2.r_2.d_2(
                        -9223372036854775807L,
                        -9223372036854775807L,
                        -9223372036854775807L,
                        -3.4028235E38f,
                        -3.4028235E38f
                    ),
                    com.google.android.exoplayer2.s_2.X,
                    requestMetadata
                )
            )
            player.z(true)
            player.h()
            viewModel.videoPlayState.value = VideoPlayState.LOADING
            c0.d_2.A(c0.d_2.u(viewModel), null, null, PlaybackStateWatcher(viewModel, null), 3)
        },
        composer = composerImpl,
        changed = 72,
        changed1 = 0
    )

    // Only when Z() returns a non-null scope does it get a lambda. The lambda calls
    // SchoolDetailScreen again with the same viewModel and navController, the new composer, and
    // changed with bit 0 set.
    val scope = composerImpl.Z()
    if (scope != null) {
        scope.d = { restartComposer: g1.i_2, _: Int ->
            SchoolDetailScreen(viewModel, navController, restartComposer, androidx.activity.s_2.K(changed or 1))
        }
    }
}

/**
 * The masks below treat changed as three bits per parameter from bit 1. video is in bits 1-3,
 * exoPlayer in bits 4-6, and so on up to setVideoFullScreen in bits 28-30. playVideo, the eleventh
 * parameter, falls into bits 1-3 of changed1.
 */
fun SchoolDetailContent(
    video: SchoolDetailState,
    exoPlayer: j_2,
    isFullscreen: Boolean,
    videoPlayState: VideoPlayState,
    isVideoReady: Boolean,
    onBack: () -> Unit,
    onVideoClick: (String) -> Unit,
    onRecipeClick: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    setVideoFullScreen: (Boolean) -> Unit,
    playVideo: (String) -> Unit,
    composer: g1.i_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer.r(-1563743535)
    // This one scroll state drives both the scrolling column and the header's collapse progress,
    // so the header follows exactly that column's scrolling.
    val scrollState = dk.f1_2.a(composerImpl)
    val baseModifier = androidx.compose.ui.e_2.a_2.b
    val fillMaxSize = androidx.compose.foundation.layout.g_2.d(baseModifier, 1.0f)
    val backgroundColor = appColors(composerImpl).backgrounds.screen
    val rectangleShape = r0_2.a
    val backgroundModifier = androidx.compose.foundation.c_2.b(fillMaxSize, backgroundColor, rectangleShape)
    composerImpl.e(-282936756)
    val insets = j2_2.a_2.c(composerImpl)
    composerImpl.V(false)
    val columnModifier = k2_2.a(backgroundModifier, j1_2(insets.g, 32))
    composerImpl.e(-483455358)
    val verticalArrangement = t0.e_2.c
    val horizontalAlignment = s1.a_2.a_3.m
    val columnPolicy = t0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl)
    composerImpl.e(-1323940314)
    val columnKeyHash = composerImpl.P
    val columnLocals = composerImpl.R()
    val nodeConstructor = n2.f_2.a_2.b_5
    val columnContent = l2.u_2.b(columnModifier)
    val applier = composerImpl.a_5
    if (applier !is g1.d_2) {
        ee.b_2.g()
        throw NullPointerException()
    }
    composerImpl.t()
    if (composerImpl.O) {
        composerImpl.n(nodeConstructor)
    } else {
        composerImpl.C()
    }
    val setMeasurePolicy = n2.f_2.a_2.f_4
    q3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
    val setLocals = n2.f_2.a_2.e_4
    q3_2.a(composerImpl, columnLocals, setLocals)
    val setKeyHash = n2.f_2.a_2.i
    if (composerImpl.O || composerImpl.g() != columnKeyHash) {
        com.google.mediapipe.framework.a_2.e(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
    }
    // Children follow in order: the status-bar strip, the video header, then the scrolling column
    // holding all remaining sections.
    g1.j_2.b(0, columnContent, r2_2(composerImpl), composerImpl, 2058660585)

    // Status bar strip
    val statusBarModifier = androidx.compose.foundation.layout.g_2.f(
        androidx.compose.foundation.layout.g_2.e(
            androidx.compose.foundation.c_2.b(baseModifier, androidx.activity.s_2.e(4278255873L), rectangleShape),
            1.0f
        ),
        47f
    )
    composerImpl.e(-282936756)
    val statusBarInsets = j2_2.a_2.c(composerImpl)
    composerImpl.V(false)
    val insetSides = p2_2.e or 0x10
    t0.k_2.a(k2_2.a(statusBarModifier, j1_2(statusBarInsets.g, insetSides)), composerImpl, 0)

    val density = composerImpl.f(androidx.compose.ui.platform.j1_2.e_4) as i3.c_2
    composerImpl.e(1741118311)
    var rememberedThreshold = composerImpl.g()
    val empty = g1.i_2.a_2.a
    // density.E0(51f) is evaluated only when g() returns the sentinel held in empty. Otherwise the
    // value g() returns is cast to Float and used as it is.
    if (rememberedThreshold == empty) {
        rememberedThreshold = density.E0(51f)
        composerImpl.D(rememberedThreshold)
    }
    val collapseThreshold = (rememberedThreshold as Number).toFloat()
    composerImpl.V(false)
    composerImpl.e(1741118420)
    val scrollChanged = composerImpl.J(scrollState)
    var rememberedProgress = composerImpl.g()
    // A new progress lambda is built when J(scrollState) is true or g() returns the sentinel. It
    // captures collapseThreshold. A scroll value of half the threshold gives a quotient of 0.5,
    // which is then passed with 1.0f to di.m_2.R.
    if (scrollChanged || rememberedProgress == empty) {
        // Share of the collapse distance scrolled so far
        rememberedProgress = { di.m_2.R(scrollState.a_5.h() / collapseThreshold, 1.0f) }
        composerImpl.D(rememberedProgress)
    }
    // The progress is passed on as a lambda, so SchoolVideoHeader can read the current value
    // itself. Here it is evaluated only for the top spacer's height.
    val scrollProgress = rememberedProgress as () -> Float
    composerImpl.V(false)

    // isFullscreen's bits 7-9 (0x380) stay in place. Shifting right by 6 moves setVideoFullScreen
    // from bits 28-30 to 22-24, the header's eighth slot. changed1 shl 24 puts playVideo in bits
    // 25-27, the ninth slot. scrollProgress, the seventh parameter, gets no bits.
    SchoolVideoHeader(
        video,
        exoPlayer,
        isFullscreen,
        videoPlayState,
        isVideoReady,
        onBack,
        scrollProgress,
        setVideoFullScreen,
        playVideo,
        composerImpl,
        (changed and 0x380) or 0x48 or (changed and 0x1c00) or (0xe000 and changed) or (0x70000 and changed) or
            ((changed shr 6) and 0x1c00000) or ((changed1 shl 24) and 0xe000000)
    )

    val scrollModifier = dk.f1_2.b(baseModifier, scrollState)
    composerImpl.e(-483455358)
    val contentPolicy = t0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl)
    composerImpl.e(-1323940314)
    val contentKeyHash = composerImpl.P
    val contentLocals = composerImpl.R()
    val scrollContent = l2.u_2.b(scrollModifier)
    if (applier !is g1.d_2) {
        ee.b_2.g()
        throw NullPointerException()
    }
    composerImpl.t()
    if (composerImpl.O) {
        composerImpl.n(nodeConstructor)
    } else {
        composerImpl.C()
    }
    q3_2.a(composerImpl, contentPolicy, setMeasurePolicy)
    q3_2.a(composerImpl, contentLocals, setLocals)
    if (composerImpl.O || composerImpl.g() != contentKeyHash) {
        com.google.mediapipe.framework.a_2.e(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
    }
    g1.j_2.b(0, scrollContent, r2_2(composerImpl), composerImpl, 2058660585)
    // Top spacer of the scrolling column, with a height from c0.d_2.B(8f, 51f, progress). progress
    // is read from scrollProgress during composition.
    c0.d_2.d(
        androidx.compose.foundation.layout.g_2.f(baseModifier, c0.d_2.B(8f, 51f, scrollProgress())),
        composerImpl
    )

    composerImpl.e(1734442078)
    val recipe = video.recipe
    // The recipe section appears only when video.recipe is non-null. Its title has 34.5f top
    // padding and the card below has 16f padding.
    if (recipe != null) {
        val title = y_2.N(R.string.cook_school_overview_recipe_reference, composerImpl)
        val titleColor = appColors(composerImpl).texts.heading
        val titleStyle = appTypography(composerImpl).sectionTitle
        e6_2.b(
            title,
            androidx.compose.foundation.layout.f_2.g(
                androidx.compose.foundation.layout.g_2.e(
                    androidx.compose.foundation.layout.f_2.i(baseModifier, 0.0f, 34.5f, 0.0f, 0.0f, 13),
                    1.0f
                ),
                Dimens.horizontalPadding,
                0.0f,
                2
            ),
            titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
            composerImpl, 48, 0, 65528
        )
        val cardModifier = androidx.compose.foundation.layout.f_2.e(baseModifier, 16f)
        // onRecipeClick sits in bits 22-24 of changed and onFavoriteClick in bits 25-27. Shifting
        // right by 18 brings them to bits 4-6 and 7-9, which the masks 0x70 and 0x380 keep for
        // RecipeCard's second and third parameters.
        val cardFlags = changed shr 18
        RecipeCard(
            recipe, onRecipeClick, onFavoriteClick, cardModifier, composerImpl,
            (cardFlags and 0x70) or 0xc00 or (cardFlags and 0x380), 0
        )
    }
    composerImpl.V(false)

    val configuration = composerImpl.f(p0_2.a_5) as Configuration
    composerImpl.e(1734442941)
    var rememberedWidth = composerImpl.g()
    if (rememberedWidth == empty) {
        // The width is 85% of the screen width in dp, so 400 gives 340f. It is computed only when
        // g() returns the sentinel, and both rows use it.
        rememberedWidth = configuration.screenWidthDp * 0.85f
        composerImpl.D(rememberedWidth)
    }
    val itemWidth = (rememberedWidth as Number).toFloat()
    composerImpl.V(false)

    composerImpl.e(1734443001)
    val videos = video.videos
    // The school videos row is shown only when the list is non-empty. It has 12f spacing and top
    // padding, and each item is laid out by SchoolVideoItemContent at itemWidth.
    if (videos.isNotEmpty()) {
        val title = y_2.N(R.string.cook_school_overview_cookschool_videos, composerImpl)
        val titleColor = appColors(composerImpl).texts.heading
        val titleStyle = appTypography(composerImpl).sectionTitle
        val titleModifier = androidx.compose.foundation.layout.g_2.e(
            androidx.compose.foundation.layout.f_2.i(baseModifier, 0.0f, 34.5f, 0.0f, 0.0f, 13),
            1.0f
        )
        val horizontalPadding = Dimens.horizontalPadding
        e6_2.b(
            title, androidx.compose.foundation.layout.f_2.g(titleModifier, horizontalPadding, 0.0f, 2),
            titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
            composerImpl, 48, 0, 65528
        )
        val spacing = 12f
        val arrangement = t0.e_2.g(spacing)
        val contentPadding = androidx.compose.foundation.layout.f_2.a(horizontalPadding, 0.0f, 2)
        u0.a_2.c(
            androidx.compose.foundation.layout.f_2.i(
                androidx.compose.foundation.layout.g_2.e(baseModifier, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13
            ),
            null, contentPadding, false, arrangement, null, null, false,
            { rowScope: h0_2 ->
                val items = video.videos
                val size = items.size
                // The key argument is null here. LazyRowItemIndexer reads items[index] before
                // returning null, so an index outside the list throws.
                val contentType = LazyRowItemIndexer(items)
                val itemContent = SchoolVideoItemContent(items, onVideoClick, itemWidth)
                rowScope.a(size, null, contentType, o1.a_2(-632812321, itemContent, true))
            },
            composerImpl, 24966, 234
        )
    }
    composerImpl.V(false)

    composerImpl.e(1734444159)
    val inspiration = video.inspiration
    // The inspiration row is shown only when non-empty and mirrors the videos row. Its title has
    // 35.5f top padding, and RecipeItemContent receives the recipe and favorite callbacks.
    if (inspiration.isNotEmpty()) {
        val title = y_2.N(R.string.cook_school_overview_inspiration_videos, composerImpl)
        val titleColor = appColors(composerImpl).texts.heading
        val titleStyle = appTypography(composerImpl).sectionTitle
        val titleModifier = androidx.compose.foundation.layout.g_2.e(
            androidx.compose.foundation.layout.f_2.i(baseModifier, 0.0f, 35.5f, 0.0f, 0.0f, 13),
            1.0f
        )
        val horizontalPadding = Dimens.horizontalPadding
        e6_2.b(
            title, androidx.compose.foundation.layout.f_2.g(titleModifier, horizontalPadding, 0.0f, 2),
            titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
            composerImpl, 48, 0, 65528
        )
        val spacing = 12f
        val arrangement = t0.e_2.g(spacing)
        val contentPadding = androidx.compose.foundation.layout.f_2.a(horizontalPadding, 0.0f, 2)
        u0.a_2.c(
            androidx.compose.foundation.layout.f_2.i(
                androidx.compose.foundation.layout.g_2.e(baseModifier, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13
            ),
            null, contentPadding, false, arrangement, null, null, false,
            { rowScope: h0_2 ->
                val items = video.inspiration
                val size = items.size
                // Unlike the videos row, items here get keys from RecipeItemKey and content types
                // from RecipeItemContentType, both built over the same list.
                val key = RecipeItemKey(items)
                val contentType = RecipeItemContentType(items)
                val width = itemWidth
                val recipeClick = onRecipeClick
                val favoriteClick = onFavoriteClick
                val itemContent = RecipeItemContent(items, recipeClick, favoriteClick, width)
                rowScope.a(size, key, contentType, o1.a_2(-632812321, itemContent, true))
            },
            composerImpl, 24966, 234
        )
    }
    composerImpl.V(false)

    // The bottom spacer is 214f when there is no recipe and at least one list is empty, otherwise
    // 12f. No recipe, three videos and no inspiration gives 214f. A recipe with both lists empty
    // gives 12f.
    if (recipe == null && (inspiration.isEmpty() || videos.isEmpty())) {
        composerImpl.e(1734445527)
        c0.d_2.d(androidx.compose.foundation.layout.g_2.f(baseModifier, 214f), composerImpl)
        composerImpl.V(false)
    } else {
        composerImpl.e(1734445605)
        c0.d_2.d(androidx.compose.foundation.layout.g_2.f(baseModifier, 12f), composerImpl)
        composerImpl.V(false)
    }
    w0_2.f(composerImpl, false, true, false, false)
    // A restart lambda is set only for a non-null scope. It re-calls SchoolDetailContent with the
    // same arguments, the new composer, changed with bit 0 set, and changed1 passed through
    // androidx.activity.s_2.K.
    val scope = androidx.activity.result.d_2.b(composerImpl, false, true, false, false)
    if (scope != null) {
        scope.d = { restartComposer: g1.i_2, _: Int ->
            SchoolDetailContent(
                video, exoPlayer, isFullscreen, videoPlayState, isVideoReady, onBack, onVideoClick,
                onRecipeClick, onFavoriteClick, setVideoFullScreen, playVideo, restartComposer,
                androidx.activity.s_2.K(changed or 1), androidx.activity.s_2.K(changed1)
            )
        }
    }
}
