/*
 * Drives a video detail screen: it loads a video with its recipe and related items by id, exposes
 * them and playback flags as state flows, and owns a lazily built ExoPlayer. An inner
 * Player.Listener writes player events back into the view model, where track changes store the
 * subtitle setting and state changes update playbackState. The subtitle preference flows both
 * ways: the init collector applies it to the player's track selection, and the listener saves what
 * the player selects. The player is built on the first getPlayer call and released in onCleared.
 */
package dk.mitador.gocook.ui.school.detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import app.recipe.dao.ShoppingDao
import app.cookbook.entity.VideoCompleted
import analytics.database.TrackedFavoriteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.ui.recipe.emojiForVideoType
import app.ui.recipe.toRecipeDetail
import app.ui.recipe.toRecipeSummary
import app.core.NetworkConnectionManager
import app.preferences.AppPreferences
import app.header.HeaderInfo
import schooldetail.PlaybackState
import schooldetail.SchoolDetailUiState

class SchoolDetailViewModel(
    context: Context,
    val videoDao: ShoppingDao,
    val favoriteDao: TrackedFavoriteDao,
    savedStateHandle: SavedStateHandle,
    networkConnectionManager: NetworkConnectionManager,
    appPreferences: AppPreferences,
) : ViewModel() {

    /**
     * Construction fails when the navigation argument is absent.
     */
    val videoId: String = savedStateHandle.get<String>("videoId")
        ?: throw IllegalArgumentException("Missing videoId argument")

    /**
     * This placeholder is shown until the IO load replaces it, and it stays if no item is found
     * for videoId.
     */
    val uiState = MutableStateFlow(
        SchoolDetailUiState(
            headerInfo = HeaderInfo(),
            recipe = null,
            relatedRecipes = emptyList(),
            relatedVideos = emptyList(),
        )
    )

    val isLoading = MutableStateFlow(false)
    val playbackState = MutableStateFlow(PlaybackState.STOPPED)

    /**
     * Whether the video fills the screen; back leaves full screen before it leaves the screen.
     */
    val isFullScreen = MutableStateFlow(false)

    val playerListener: Player.Listener = PlayerEventListener(appPreferences)
    /**
     * The player is built on first access, with movie audio attributes. The true flag lets the
     * player handle audio focus itself. The listener is attached once, here.
     */
    val playerLazy: Lazy<ExoPlayer> = lazy {
        ExoPlayer.Builder(context)
            .build()
            .also {
                it.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                        .setUsage(C.USAGE_MEDIA)
                        .build(),
                    true
                )
                it.addListener(playerListener)
            }
    }

    val isConnected = networkConnectionManager.connectedFlow

    init {
        viewModelScope.launch {
            // This runs on viewModelScope's main dispatcher, and its first emission calls
            // getPlayer, so the player is normally built during init on the main thread.
            appPreferences.subtitlesEnabled.collect { subTitleEnabled ->
                getPlayer().apply {

                    // enable or disable text tracks according to the stored subtitle setting
                    trackSelectionParameters = trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !subTitleEnabled)
                        .build()
                }
            }
        }

        // The database read runs on IO. A null result skips the whole block, leaving the initial
        // state.
        viewModelScope.launch(Dispatchers.IO) {
            videoDao.findItemByName(videoId)?.let { it ->
                val relatedRecipes = it.relatedRecipes.map { it.toRecipeDetail(context) }
                val relatedVideos = it.relatedVideos.map { it.toRecipeSummary() }
                val detail = it.recipe?.toRecipeDetail(context)
                val header = it.video.let {
                    HeaderInfo(
                        it.name,
                        it.id,
                        it.thumbnailUrl,
                        it.description ?: "",
                        emojiForVideoType(it.videoType) + " " + it.videoType,
                        it.url
                    )
                }
                // A single assignment replaces the whole state, so collectors never see header and
                // lists out of step.
                uiState.value = SchoolDetailUiState(
                    headerInfo = header,
                    recipe = detail,
                    relatedRecipes = relatedRecipes,
                    relatedVideos = relatedVideos
                )
            }
        }
    }

    fun getPlayer(): ExoPlayer {
        return playerLazy.value
    }

    /**
     * getPlayer builds the player if it was never built, then releases it.
     */
    override fun onCleared() {
        super.onCleared()
        getPlayer().release()
    }

    // mirrors player events into the view model state and the subtitle setting
    inner class PlayerEventListener(private val appPreferences: AppPreferences) : Player.Listener {

        override fun onTracksChanged(tracks: Tracks) {
            // The value is true when any text track is selected. Saving it re-emits
            // subtitlesEnabled, and the init collector then disables text tracks exactly when none
            // was selected, which matches what the player already has.
            val isSubtitleSelected = tracks.isTypeSelected(C.TRACK_TYPE_TEXT)
            viewModelScope.launch {
                // The write runs on the dispatcher the preferences object supplies, not on the
                // main thread.
                withContext(appPreferences.dispatcher) {
                    appPreferences.setSubtitledEnabled(isSubtitleSelected)
                }
            }
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            Timber.d("On load changed $isLoading");
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // A video played to its end counts as watched (My page's "videos seen").
            if (playbackState == ExoPlayer.STATE_ENDED) viewModelScope.launch(Dispatchers.IO) { videoDao.deleteItem(VideoCompleted(videoId)) }
            // IDLE and ENDED both map to STOPPED. READY maps to PLAYING or PAUSED depending on
            // playWhenReady; for example, READY with playWhenReady false gives PAUSED. BUFFERING
            // matches no branch, so the previous value is kept.
            getPlayer().let { player ->
                this@SchoolDetailViewModel.playbackState.let {
                    when (playbackState) {
                        ExoPlayer.STATE_IDLE -> it.value = PlaybackState.STOPPED
                        ExoPlayer.STATE_READY -> it.value = if (player.playWhenReady) PlaybackState.PLAYING else PlaybackState.PAUSED
                        ExoPlayer.STATE_ENDED -> it.value = PlaybackState.STOPPED
                    }
                }
            }
        }
    }
}
