/*
 * Renders a video header: an ExoPlayer view with a mute toggle, a still image and play button
 * while playback is stopped, and a title block that collapses as scrolling advances. The caller
 * owns all state, and fullscreen and playback requests go back out through setFullScreen and
 * playVideo. The fullscreen flag then drives VideoPlayer's sizing, orientation lock and lifecycle
 * handling. The helpers at the end tie side effects to composition: a lifecycle observer, and an
 * orientation request that records the activity's previous orientation.
 */
package app.header

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.widget.ImageView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.brirodor.RecipeImage
import app.theme.ThemeLocals
import app.recipe.overview.ScreenPadding
import ui.effect.KeepScreenOn
import com.google.android.exoplayer2.ExoPlayer as j_2
import com.google.android.exoplayer2.ui.StyledPlayerView as e_2
import dk.mitador.gocook.R
import androidx.compose.ui.draw.clipToBounds
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.Color as w_2
import androidx.compose.runtime.MutableState
import schooldetail.PlaybackState as VideoPlayState
import schooldetail.SchoolDetailUiState as VideoItem

@Composable
fun VideoPlayer(exoPlayer: j_2, isFullScreen: Boolean, onFullScreenChange: (Boolean) -> Unit) {
    // Volume is held in saveable state seeded by PlayerVolumeState; the mute icon reads this
    // state, never the player directly.
    val volumeState = rememberSaveable(init = PlayerVolumeState(exoPlayer)) as MutableState<Float>
    val volumeListener = VolumeStateListener(volumeState)

    // Keyed on the player instance, so registration happens once per player rather than on every
    // recomposition; the value returned by invoke is the effect's disposal result.
    DisposableEffect(exoPlayer) { PlayerListenerRegistration(exoPlayer, volumeListener).invoke(this) }

    // derivedStateOf means readers recompose only when the muted status flips, not on every volume
    // step.
    val isAudioOff by
        remember { derivedStateOf { volumeState.value == 0.0f } }

    // 1.77778 is 16:9, so a 360dp width gives about 202.5dp of height; fullscreen instead fills
    // the parent over a near-black background.
    Box(
        modifier =
            if (isFullScreen)
                Modifier.fillMaxSize().background(Color(0xFF010101), RectangleShape)
            else Modifier.aspectRatio(1.77778f).fillMaxWidth(fraction = 1.0f),
        contentAlignment = Alignment.Center
    ) {
        // Host pause and resume events pause and restart playback only in fullscreen; inline,
        // these events leave the player untouched.
        observeLifecycle(
            onEvent = { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE && isFullScreen) exoPlayer.pause()

                if (event == Lifecycle.Event.ON_RESUME && isFullScreen) exoPlayer.play()
            }
        )
        // factory runs only when the view is created, so the settings below reflect isFullScreen
        // at that moment.
        AndroidView(
            factory = {
                e_2(it).apply {
                    setControllerAutoShow(false)
                    setShowNextButton(false)
                    setShowPreviousButton(false)
                    setShowShuffleButton(false)
                    setShowSubtitleButton(true)

                    player = exoPlayer

                    // Clicking the view's own fullscreen button flips its internal fullscreen
                    // state and icon to match; the no-op listener is installed first so this
                    // synthetic click does not reach onFullScreenChange.
                    if (isFullScreen) {
                        setFullscreenButtonClickListener { }
                        findViewById<ImageView>(R.id.exo_fullscreen)?.callOnClick()
                    }
                    // Installed after the synthetic click so only user taps report the new mode,
                    // as a Boolean, to the caller.
                    setFullscreenButtonClickListener {
                        onFullScreenChange(it)
                    }
                }
            }
        )

        Icon(
            painter =
                painterResource(
                    id =
                        when {
                            isAudioOff -> R.drawable.ic_volume_off
                            else -> R.drawable.ic_volume_on
                        }
                ),
            contentDescription = null,
            modifier =
                Modifier.padding(top = 8.dp, end = 12.dp).size(40.dp).align(Alignment.TopEnd).clickable {
                    // Any nonzero volume counts as on, so a tap at volume 0.5 mutes and a tap at 0
                    // restores full volume.
                    var targetVolume =
                        when {
                            isAudioOff -> 1.0f
                            else -> 0.0f
                        }

                    // Only the player is written here; the icon changes once volumeState changes.
                    exoPlayer.volume = targetVolume
                },
            tint = w_2.White
        )

        // The two calls are separate call sites, so toggling fullscreen removes one
        // LockScreenOrientation effect and starts the other with the new orientation.
        if (isFullScreen) LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        else LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }
}

@Composable
fun VideoScreen(
    video: VideoItem,
    exoPlayer: j_2,
    isFullScreen: Boolean,
    videoPlayState: VideoPlayState,
    isConnected: Boolean,
    onBack: () -> Unit,
    scrollProgress: () -> Float,
    setFullScreen: (Boolean) -> Unit,
    playVideo: (String) -> Unit
) {
    val header = video.headerInfo

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // Enabled only in fullscreen: back then leaves fullscreen and pauses, while inline back
        // presses pass to other handlers.
        BackHandler(enabled = isFullScreen) {
            setFullScreen(false)
            exoPlayer.pause()
        }

        // The screen stays awake in every playback state except STOPPED.
        if (videoPlayState != VideoPlayState.STOPPED) {
            KeepScreenOn()
        }

        // The player is always composed so its view persists; later children of this Box draw on
        // top of it.
        VideoPlayer(exoPlayer = exoPlayer, isFullScreen = isFullScreen, setFullScreen)

        // Same 16:9 full-width size as the inline player, so the image covers it while stopped.
        if (videoPlayState == VideoPlayState.STOPPED) {
            RecipeImage(
                url = header.media,
                contentDescription = null,
                modifier = Modifier.aspectRatio(1.77778f).fillMaxWidth(fraction = 1.0f)
            )
        }

        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = null,
            modifier =
                Modifier.padding(start = 12.dp, top = 8.dp)
                    .size(40.dp)
                    .clickable { onBack() }
                    .align(Alignment.TopStart),
            tint = ThemeLocals.colors.icon.primary
        )

        // Offline, the button shows a no-internet variant and taps do nothing.
        if (videoPlayState == VideoPlayState.STOPPED) {
            Icon(
                painter =
                    painterResource(
                        id =
                            when {
                                isConnected -> R.drawable.ic_playbutton
                                else -> R.drawable.ic_no_internet_playbutton
                            }
                    ),
                contentDescription = null,
                modifier =
                    Modifier.size(80.dp).align(Alignment.Center).clickable {
                        if (isConnected) {
                            // Fullscreen is requested before playVideo receives the URL; both
                            // requests go to the caller.
                            setFullScreen(true)
                            playVideo(header.videoUrl)
                        }
                    },
                tint = w_2.Unspecified
            )
        }
    }

    // Box, Divider and Column are emitted side by side with no wrapper, so the caller's layout
    // arranges them.
    Divider(
        modifier = Modifier.fillMaxWidth(fraction = 1.0f),
        color = ThemeLocals.colors.border.divider
    )

    // Bottom corners go from 16dp at progress 0 to 0dp at 1; at 0.25 they are 12dp.
    Column(
        modifier =
            Modifier.fillMaxWidth(fraction = 1.0f)
                .background(
                    ThemeLocals.colors.surface.background,
                    RoundedCornerShape(
                        bottomStart = lerp(16.dp, 0.dp, scrollProgress()),
                        bottomEnd = lerp(16.dp, 0.dp, scrollProgress())
                    )
                )
                .padding(horizontal = ScreenPadding)
                .padding(top = 12.dp, bottom = 12.dp)
    ) {
        Text(
            text = header.title,
            modifier = Modifier.fillMaxWidth(1.0f),
            color = ThemeLocals.colors.text.primary,
            style = ThemeLocals.typography.headlineLarge
        )

        // Shrinks the height of the details as the header scrolls away
        Column(
            modifier =
                Modifier.clipToBounds().layout { measureable, constraints ->
                    val placeable = measureable.measure(constraints)
                    // Content is measured at full size but reported shorter, with clipToBounds
                    // hiding the overflow; 120px at progress 0.25 gives 90px, and at 1 the block
                    // takes no space.
                    val height = (1 - scrollProgress()) * placeable.height

                    layout(
                        placeable.width,
                        height.roundToInt(),
                        placementBlock = PlaceableLayoutBlock(placeable)
                    )
                }
        ) {
            // Fades with alpha 1 − progress while its top gap shrinks from 8dp to 0.
            Text(
                text = header.description,
                modifier =
                    Modifier.padding(top = lerp(8.dp, 0.dp, scrollProgress()))
                        .fillMaxWidth(fraction = 1.0f),
                color = ThemeLocals.colors.text.primary.copy(alpha = 1.0f - scrollProgress()),
                style = ThemeLocals.typography.bodyLarge
            )

            // Top, bottom and vertical paddings all shrink to 0 with progress; only the 12dp end
            // padding stays.
            Text(
                text = header.videoType,
                modifier =
                    Modifier.padding(
                            top = lerp(12.dp, 0.dp, scrollProgress()),
                            end = 12.dp,
                            bottom = lerp(4.dp, 0.dp, scrollProgress())
                        )
                        .padding(vertical = lerp(4.dp, 0.dp, scrollProgress())),
                color = ThemeLocals.colors.text.primary.copy(alpha = 1.0f - scrollProgress()),
                maxLines = 1,
                style = ThemeLocals.typography.overline
            )
        }
    }
}

/**
 * The observer is added when the effect starts, and the returned ObserverDisposer is the effect's
 * disposal result, run when this leaves composition or the owner changes.
 */
@Composable
fun observeLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source, event -> onEvent(source, event) }

        lifecycleOwner.lifecycle.addObserver(observer)
        return@DisposableEffect ObserverDisposer(lifecycleOwner, observer)
    }
}

@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current

    // Keyed on Unit, so the orientation is requested once per entry into composition; a different
    // argument later at the same call site is not applied.
    return DisposableEffect(Unit) {
        val activity = context.findActivity()
        if (activity != null) {
            // The current request is kept and handed, with the activity, to
            // ActivityOrientationAction as the disposal result.
            val original = activity.requestedOrientation

            activity.requestedOrientation = orientation
            ActivityOrientationAction(activity, original)
        } else {
            // Without an Activity, the orientation is left alone and NoOpAction is returned as the
            // disposal result.
            NoOpAction()
        }
    }
}

/**
 * Walks the ContextWrapper chain through baseContext until an Activity; Activity is itself a
 * ContextWrapper, so it must be tested first, and a non-wrapper context ends the walk with null.
 */
fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
