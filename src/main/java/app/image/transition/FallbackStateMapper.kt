/*
 * Maps image request states by swapping in configured painters: Loading takes the placeholder, and
 * Error takes fallback when the failure is a NullRequestDataException or the error painter
 * otherwise. An unset painter, or any other state, returns the incoming state unchanged.
 */
package app.image.transition

import androidx.compose.ui.graphics.painter.Painter
import coil.request.NullRequestDataException

internal class FallbackStateMapper(
    private val placeholder: Painter?,
    private val error: Painter?,
    private val fallback: Painter?,
) : (ImageRequestPainter.State) -> ImageRequestPainter.State {
    override fun invoke(state: ImageRequestPainter.State): ImageRequestPainter.State = when (state) {
        is ImageRequestPainter.State.Loading ->
            placeholder?.let { ImageRequestPainter.State.Loading(it) } ?: state
        is ImageRequestPainter.State.Error -> {
            val request = state.request
            // Coil throws this exception when the request's data is null, which is why that case
            // is kept apart from other load failures.
            if (request.throwable is NullRequestDataException) {
                fallback?.let { ImageRequestPainter.State.Error(it, request) } ?: state
            } else {
                error?.let { ImageRequestPainter.State.Error(it, request) } ?: state
            }
        }
        else -> state
    }
}
