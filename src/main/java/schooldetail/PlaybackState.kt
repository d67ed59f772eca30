package schooldetail

/**
 * The video player's state as the school detail shows it: STOPPED shows the poster and the play
 * button, LOADING is set when play is pressed until the player reports it is ready.
 */
enum class PlaybackState { STOPPED, LOADING, PLAYING, PAUSED }
