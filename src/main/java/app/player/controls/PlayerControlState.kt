package app.player.controls

import ui.recipes.steps.IngredientItem

/**
 * What the read-aloud controls show and what their buttons do.
 */
data class PlayerControlState(
    val playState: PlayState,
    val previousEnabled: Boolean,
    val nextEnabled: Boolean,
    /** The read-aloud button: starts reading in PLAY, stops it in PAUSE. */
    val onToggle: (PlayState) -> Unit,
    /** Reads the chosen group; null stops reading. */
    val onSelect: (IngredientItem?) -> Unit,
    val onPlayPause: () -> Unit,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
) {
    /** The state before anything is loaded: no group to choose, play/pause does nothing. */
    constructor(
        playState: PlayState,
        hasNext: Boolean,
        hasPrevious: Boolean,
        onToggle: (PlayState) -> Unit,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
        onSlowerSpeech: () -> Unit,
        onFasterSpeech: () -> Unit,
    ) : this(playState, hasPrevious, hasNext, onToggle, onSelect = {}, onPlayPause = {}, onPrevious = onPrevious, onNext = onNext)

    /** PLAY shows the play button (nothing is being read); PAUSE shows pause. */
    enum class PlayState { PLAY, PAUSE }
}
