/*
 * Plays a two-step scale bounce on one of two animatables, chosen by the favorite flag, then
 * reports that flag to the callback.
 */
package app.brirodor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

/**
 * Runs the favorite icon's scale bounce, then reports the current favorite state.
 */
private class FavoriteIconAnimator(
    private val expandAnimatable: Animatable<Float, AnimationVector1D>,
    private val shrinkAnimatable: Animatable<Float, AnimationVector1D>,
    private val onFavoriteChanged: (Boolean) -> Unit,
    private val isFavorite: MutableState<Boolean>,
) {
    /**
     * Suspends until both animateTo steps finish, so it must run in a coroutine; if it is
     * cancelled mid-bounce, the callback is not reached.
     */
    suspend fun animate() {
        if (isFavorite.value) {
            // Favorited: scale rises to 1.3, then settles back to 1.0; unfavorited dips the other
            // animatable to 0.7 and back.
            expandAnimatable.animateTo(1.3f, RecipeComponents2.FavoriteBounceSpring)
            expandAnimatable.animateTo(1.0f, RecipeComponents2.FavoriteTweenSpec)
        } else {
            shrinkAnimatable.animateTo(0.7f, RecipeComponents2.FavoriteReleaseSpring)
            shrinkAnimatable.animateTo(1.0f, RecipeComponents2.FavoriteTweenSpec)
        }
        // The flag is read again here, after both suspending steps, so a change made during the
        // bounce is the value reported.
        onFavoriteChanged(isFavorite.value)
    }
}
