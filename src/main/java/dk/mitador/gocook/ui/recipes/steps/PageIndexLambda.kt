/*
 * Reads the pager's current page; inside snapshotFlow this read makes each page change emit.
 */
package dk.mitador.gocook.ui.recipes.steps

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal class CurrentPageReader(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }

}
