/*
 * Shows the timer at the given index of one group as a TimerItem and passes stop taps to the
 * callback. An index outside the list throws.
 */
package elvano

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.timer.notification.TimerState

class IndexedItemContent(private val items: List<TimerState>, private val onTimerChange: (TimerState) -> Unit) : @Composable (LazyItemScope, Int) -> Unit
{
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int)
    {
        TimerItem(items[index], onTimerChange)
    }
}
