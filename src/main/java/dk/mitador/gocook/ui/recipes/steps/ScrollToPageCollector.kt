package dk.mitador.gocook.ui.recipes.steps

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalPagerApi::class)
internal class BarBar(private val pagerState: PagerState) : FlowCollector<Int> {
    /**
     * Jumps straight to the emitted page without animation.
     * While the pager scrolls, it keeps to the scroll, so the pages an animation passes don't cut it short.
     */
    override suspend fun emit(value: Int) {
        if (pagerState.isScrollInProgress) return
        pagerState.scrollToPage(value)
    }
}
