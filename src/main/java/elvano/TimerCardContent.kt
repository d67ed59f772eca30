/*
 * Draws the animated pause/resume icon for one timer at 40 dp; it serves as the content of
 * TimerItem's leading button.
 */
package elvano

import androidx.compose.runtime.Composable
import app.timer.notification.AnimatedPauseButtonInner
import app.timer.notification.TimerState
import androidx.compose.ui.unit.dp

class TimerCardContent(private val timer: TimerState) : @Composable () -> Unit
{
    @Composable
    override fun invoke()
    {
        AnimatedPauseButtonInner(timer, 40.dp)
    }
}
