/*
 * Feeds every gesture event from the controller to a new BooBoo.
 */
package dk.mitador.gocook.ui.recipes.steps

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import app.gesture.GestureRecognizerController
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalPagerApi::class)
internal class LaunchedEffect__J2KJavaLangKotlinUnit(
    private val gestureController: GestureRecognizerController,
    private val onNavigateBack: () -> Unit,
    private val pagerState: PagerState,
) {
    suspend operator fun invoke() {
        // collectLatest cancels the previous event's handler, so a page animation that is still
        // running stops when the next event arrives.
        gestureController.events().collectLatest { event ->
            BooBoo(onNavigateBack, pagerState).invoke(event)
        }
    }
}
