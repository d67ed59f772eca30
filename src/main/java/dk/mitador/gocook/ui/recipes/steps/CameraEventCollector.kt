/*
 * Turns each gesture state into a pager or navigation action, and ignores every state other than
 * Idle and Starting.
 */
package dk.mitador.gocook.ui.recipes.steps

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import app.gesture.GestureRecognizerController

@OptIn(ExperimentalPagerApi::class)
internal class BooBoo(private val onNavigateBack: () -> Unit, private val pagerState: PagerState) {
    suspend operator fun invoke(event: GestureRecognizerController.GestureState) {
        when (event) {
            is GestureRecognizerController.GestureState.Idle -> {
                onNavigateBack()
            }
            is GestureRecognizerController.GestureState.Starting -> {
                // maxOf clamps the target at 0, so page 3 goes to 2 and page 0 stays at 0.
                pagerState.animateScrollToPage(maxOf(0, pagerState.currentPage - 1))
            }
            else -> {}
        }
    }
}
