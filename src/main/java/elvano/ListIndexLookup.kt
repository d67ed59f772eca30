/*
 * Used as the contentType for timer rows: it reads the list at the index and then always returns
 * null.
 */
package elvano

import app.timer.notification.TimerState

class ListIndexLookup(private val items: List<TimerState>) : (Int) -> Any?
{
    override fun invoke(index: Int): Any?
    {
        items[index]
        return null
    }
}
